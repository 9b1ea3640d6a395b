/*
 * Wraps a user for contact search and computes the pinyin forms of the nickname and remark once,
 * in the constructor. isContain then normalizes a query and tests it against the raw texts and
 * those spellings in a fixed order. It returns a constant naming the first kind of match, or
 * NONE_MATCH.
 */
package com.melvenex.iFOX.entity;

import android.text.TextUtils;

import com.melvenex.iFOX.protobuf.UserInfo;
import com.github.promeg.pinyinhelper.Pinyin;

public class SortUserInfo {
    public static final int NAME_MATCH = 1;
    public static final int REMARK_MATCH = 2;
    public static final int NONE_MATCH = -1;
    public static final int NAME_SIMPLE_SPELL_MATCH = 3;
    public static final int NAME_WHOLE_SPELL_MATCH = 4;
    public static final int REMARK_SIMPLE_SPELL_MATCH = 5;
    public static final int REMARK_WHOLE_SPELL_MATCH = 6;

    public UserInfo mUserInfo;
    public String mRemark;
    public String mName;

    public String mNameSimpleSpell = "";
    public String mNameWholeSpell = "";
    public String mRemarkSimpleSpell = "";
    public String mRemarkWholeSpell = "";

    public String[] mNameWhole;
    public String[] mRemarkWhole;

    public SortUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        mName = userInfo.nickname;
        // The remark defaults to "" so that isContain can call contains on it without a null
        // check.
        if (userInfo.user_attach_info != null && !TextUtils.isEmpty(userInfo.user_attach_info.remark_name)){
            mRemark = userInfo.user_attach_info.remark_name;
        }else {
            mRemark = "";
        }

        mNameWholeSpell = getWholeSpell(mName);
        mNameSimpleSpell = getSimpleSpell(mName);
        mNameWhole = getWholeWord(mName);



        // Without a remark, the two remark spellings stay "" and mRemarkWhole stays null.
        if (!TextUtils.isEmpty(mRemark)){
            mRemarkSimpleSpell= getSimpleSpell(mRemark);
            mRemarkWholeSpell = getWholeSpell(mRemark);
            mRemarkWhole = getWholeWord(mRemark);
        }
    }

    public int isContain(String searchContent){
        // Dashes and whitespace are stripped and the rest is uppercased, so "138-1234 5678"
        // becomes "13812345678" and "zs" becomes "ZS".
        searchContent = searchContent.replaceAll("\\-|\\s","").toUpperCase();
        // Queries starting with a digit, '/' or '+' are compared only against the raw name and
        // remark, never against the spellings.
        if (searchContent.matches("^([0-9]|[/+]).*")){
            if (mName.contains(searchContent)){
                return NAME_MATCH;
            }else if (mRemark.contains(searchContent)){
                return REMARK_MATCH;
            }
        }else {
            // Remark forms are tried before name forms, and raw text before initials before full
            // spelling. For example, remark "张三" with query "ZS" hits the initials "ZS" and gives
            // REMARK_SIMPLE_SPELL_MATCH.
            if (mRemark.contains(searchContent)){
                return REMARK_MATCH;
            }else if (mRemarkSimpleSpell.contains(searchContent)){
                return REMARK_SIMPLE_SPELL_MATCH;
            }else if (mRemarkWholeSpell.contains(searchContent)){
                return REMARK_WHOLE_SPELL_MATCH;
            }else if (mName.contains(searchContent)){
                return NAME_MATCH;
            }else if (mNameSimpleSpell.contains(searchContent)){
                return NAME_SIMPLE_SPELL_MATCH;
            }else if (mNameWholeSpell.contains(searchContent)){
                return NAME_WHOLE_SPELL_MATCH;
            }
        }
        return NONE_MATCH;
    }

    public static String getWholeSpell(String word){
        return Pinyin.toPinyin(word,"").toUpperCase();
    }

    public static String getSimpleSpell(String word){
        if (TextUtils.isEmpty(word)){
            return "";
        }
        // Splits the space-separated pinyin, skips empty pieces and keeps the first letter of each
        // syllable, so "ZHANG SAN" gives "ZS".
        String[] strings = Pinyin.toPinyin(word," ").toUpperCase().split(" ");
        StringBuilder stringBuffer = new StringBuilder();
        for (String s:strings){
            if (TextUtils.isEmpty(s))
                continue;
            stringBuffer.append(s.charAt(0));
        }
        return stringBuffer.toString();
    }

    public static String[] getWholeWord(String word){
        return Pinyin.toPinyin(word," ").toUpperCase().split(" ");
    }
}
