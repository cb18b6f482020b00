/*
 * Saved input state of text, selected LocalMedia items, a PositionBean and a flag:
 * WmstoreSP.saveDynamic writes the whole object as JSON and getDynamicSaveBean rebuilds it. Gson
 * works on fields, so the flag's JSON key is isSynchro whatever the accessor names.
 */
package com.example.common.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DynamicSaveBean {
  private String contentSaveText;
  private List<LocalMedia> seletSaveList;
  private PositionBean positionSaveBean;
  private boolean  isSynchro;

    public boolean isSynchro() {
        return isSynchro;
    }

    public void setSynchro(boolean synchro) {
        isSynchro = synchro;
    }

    public String getContentSaveText() {
        return contentSaveText;
    }

    public void setContentSaveText(String contentSaveText) {
        this.contentSaveText = contentSaveText;
    }

    public List<LocalMedia> getSeletSaveList() {
        return seletSaveList;
    }

    public void setSeletSaveList(List<LocalMedia> seletSaveList) {
        this.seletSaveList = seletSaveList;
    }

    public PositionBean getPositionSaveBean() {
        return positionSaveBean;
    }

    public void setPositionSaveBean(PositionBean positionSaveBean) {
        this.positionSaveBean = positionSaveBean;
    }
}
