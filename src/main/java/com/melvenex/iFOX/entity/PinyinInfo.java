/*
 * Pairs any item with a pinyin key, so that lists can be sorted by comparing the keys
 * case-insensitively.
 */
package com.melvenex.iFOX.entity;

import android.support.annotation.NonNull;

public class PinyinInfo<T> implements Comparable<PinyinInfo> {

    private String pinYin;
    private T info;

    public String getPinYin(){
        return pinYin;
    }

    public T getInfo() {
        return info;
    }

    public void setPinYin(String pinYin){
        // Keys that do not start with an ASCII letter get a "#" prefix, so "3D" becomes "#3D", and
        // '#' orders before letters once uppercased.
        if (pinYin.matches("[A-Z].*|[a-z].*")){
            this.pinYin = pinYin;
        }else {
            this.pinYin = "#"+pinYin;
        }
    }

    public void setInfo(T info) {
        this.info = info;
    }

    @Override
    public int compareTo(@NonNull PinyinInfo another) {
        String oPinYin = another.getPinYin().toUpperCase();
        return getPinYin().toUpperCase().compareTo(oPinYin);
    }
}
