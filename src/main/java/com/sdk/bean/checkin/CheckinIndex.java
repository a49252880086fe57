/*
 * Holds check-in progress as a mutable Serializable bean. It has a cumulative count, two integer
 * lists and two claim flags, each read and written through its own getter/setter pair. Nothing
 * validates or derives a value.
 */
package com.sdk.bean.checkin;

import java.io.Serializable;
import java.util.List;

public class CheckinIndex implements Serializable {

    /**
     * Starts at 0; this class never ties it to the size of result or bonusDayIndexList.
     */
    private int totalCheckedCnt;
    /**
     * Both list setters store the caller's reference and both getters return it unchanged, so
     * changes to a returned list show up in this object. Each list stays null until its setter
     * runs.
     */
    private List<Integer> bonusDayIndexList;
    private List<Integer> result;
    private boolean canGet30d; //30日 是否可以领取
    private boolean canGet7d; //7日 是否可以领取

    public int getTotalCheckedCnt() {
        return totalCheckedCnt;
    }

    public void setTotalCheckedCnt(int totalCheckedCnt) {
        this.totalCheckedCnt = totalCheckedCnt;
    }

    public List<Integer> getBonusDayIndexList() {
        return bonusDayIndexList;
    }

    public void setBonusDayIndexList(List<Integer> bonusDayIndexList) {
        this.bonusDayIndexList = bonusDayIndexList;
    }

    public List<Integer> getResult() {
        return result;
    }

    public void setResult(List<Integer> result) {
        this.result = result;
    }

    public boolean isCanGet30d() {
        return canGet30d;
    }

    public void setCanGet30d(boolean canGet30d) {
        this.canGet30d = canGet30d;
    }

    public boolean isCanGet7d() {
        return canGet7d;
    }

    public void setCanGet7d(boolean canGet7d) {
        this.canGet7d = canGet7d;
    }
}
