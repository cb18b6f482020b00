/*
 * Read-only result of one withdrawal: currency, amount and time, plus the payee account and fee in
 * the nested ExtendBean. ExtendBean is Serializable as well, because a non-serializable non-null
 * field would make serializing the outer object fail.
 */
package com.example.common.bean;

import java.io.Serializable;

/**
 * 提现结果，经 Intent 传给结果页，所以可序列化。
 */
public class WithdrawBackBean implements Serializable {
    private String currency;
    private String amount;
    private String created_at;
    private ExtendBean extend;

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    public static class ExtendBean implements Serializable {
        private String account_name;//收款人
        private String account;//收款账号
        /**
         * The fee stays a string, so it is displayed as received.
         */
        private String fee;//手续费

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount() {
            return account;
        }

        public String getFee() {
            return fee;
        }
    }
}
