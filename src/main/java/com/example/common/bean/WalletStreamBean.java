package com.example.common.bean;

import com.example.common.R;

/**
 * 资产明细（GET api/wallets/logs）。action 1 收入，2 支出；type 为 withdrawal 时 status 0 待审核，1 提现成功，2 提现失败。
 * 图标和带符号的金额由 action 得出。
 */
public class WalletStreamBean {
    private String title;
    private String type;
    private int action;
    private int status;
    private String created_at;
    private String amount;//数量

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIcon() {
        return action == 1 ? R.drawable.wallet_stream_income : R.drawable.wallet_stream_expend;
    }

    /**
     * The amount with its sign, e.g. "+10.00" for income and "-10.00" for expense.
     */
    public String getPriceName2() {
        return (action == 1 ? "+" : "-") + amount;
    }
}
