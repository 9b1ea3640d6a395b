package com.melvenex.iFOX.ui.main.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.melvenex.iFOX.clicklistener.OnEditTextUtilJumpListener;
import com.melvenex.iFOX.protobuf.UserInfo;
import com.melvenex.swapshop.library.widget.emoji.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithAtEmojiconEditText extends EmojiconEditText{
	private OnEditTextUtilJumpListener atListener;
	
	public static final String DEFAULT_MENTION_PATTERN = "@[^(?!@)\\s]+?\\u0008";//@ 符号
	public static final String TOPIC_MENTION_PATTERN = "#[^^(?!#)\\s]+?#";//##字符
	
	private List<UserInfo> nameList;

	private String highlightColor = "#333333";
	
	protected List<MentionRange> mentionRanges;
	protected Pattern mentionPattern;

	public WithAtEmojiconEditText(Context context) {
        super(context);
        init();
    }

    public WithAtEmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WithAtEmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    
    private void init () {
        mentionPattern = Pattern.compile(DEFAULT_MENTION_PATTERN);
        mentionRanges = new ArrayList<MentionRange>(5);
        
        addTextChangedListener(new TextWatcher() {
            private int lastLength;
            private int pendingOffset = 0;
            private int pendingStart = -1;
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	String str = s.toString();
            	if(pendingStart != -1) {
            		// 如果pendingOffset大于1，说明用户此次退格将或者可能追回了部分Tag，删除已无法追回的部分
                    if (pendingOffset > 1) {
                    	removeMentionAtCursor();
                        int toRemove = pendingStart;
                        pendingStart = -1;
                        try {
                            getText().replace(toRemove, toRemove + pendingOffset, "");
                            setSelection(toRemove);
                        } catch (Exception e) {
							e.printStackTrace();
						}
                    }
            	} else {
            		if(str.length() >= lastLength) {
            			if(getSelectionEnd() > 0
            					&& str.charAt(getSelectionEnd() - 1) == '@'
            					&& atListener != null) {
            				atListener.notifyAt();
            			}
            		}
            	}
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.toString().length();
                if (count == 1) {
                	String str = s.toString();
        			String end = str.substring(start, start + count);
        			if("\u0008".equals(end)) {
        				pendingStart = s.toString().lastIndexOf("@", start);
        				pendingOffset = start - pendingStart;
        			}
                } else if(after < count) {
                	// 粘贴、剪切、@选择后 走这里
                	if(count - after > 1) {
                        removeMentionsInRange(s.toString().substring(start, start + count), start, start + count);
                    }
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				adjustSelectionToMention();
			}
		});
	}

    private void removeMentionAtCursor() {
        int selectionIndex = getSelectionStart();
        int lastIndex = 0;
        int firstIndex = 0;
        for (int i = 0; i < nameList.size(); i++) {
            firstIndex = getText().toString().indexOf(nameList.get(i).nickname.replace("\b", ""), lastIndex);
            if (firstIndex == -1) {
                continue;
            } else if (selectionIndex > firstIndex && selectionIndex <= firstIndex + nameList.get(i).nickname.length()) {
                //删除nickname
                nameList.remove(i);
                break;
            } else {
                lastIndex = firstIndex + 1;
            }
        }
    }
    
    private void removeMentionsInRange(String replaceStr,int start, int end) {
    	if(nameList != null && nameList.size() > 0) {
        	Matcher matcher = mentionPattern.matcher(replaceStr);
            int lastIndex = -1;
            while (matcher.find()) {
            	String mention = matcher.group();
            	int atIndex = -1;
            	if(lastIndex != -1) {
            		atIndex = getText().toString().indexOf(mention,lastIndex);
            	} else {
            		atIndex = getText().toString().indexOf(mention);
            	}
            	
            	lastIndex = atIndex + mention.length();
            	String nickname = mention.substring(mention.lastIndexOf("@"),mention.length());
            	for (int i = 0; i < nameList.size(); i++) {
            		UserInfo info = nameList.get(i);
            		if(info.nickname.replace("\b", "").equals(nickname.replace("\b", ""))) {
            			if(atIndex != -1) {
                			nameList.remove(info);
                			break;
            			}
            		}
                }
            }
            
    	}
        
    }
    
    protected MentionRange findMentionRange(int start, int end) {
        if (mentionRanges == null) {
            return null;
        }
        for (MentionRange range : mentionRanges) {
            if (range.contains(start, end)) {
                return range;
            }
        }
        return null;
    }

    private void adjustSelectionToMention() {
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        int selectionIndex = getSelectionStart();
        if (selectionIndex > 0) {
            int lastIndex = 0;
            int firstIndex = 0;
            for (int i = 0; i < nameList.size(); i++) {
                firstIndex = getText().toString().indexOf(nameList.get(i).nickname, lastIndex);
                if (firstIndex == -1) {
                    lastIndex = firstIndex;
                    continue;
                } else {
                    if (selectionIndex >= firstIndex && selectionIndex <= firstIndex + nameList.get(i).nickname.length()) {
                        setSelection(firstIndex + nameList.get(i).nickname.length());
                    }
                    lastIndex = firstIndex + nameList.get(i).nickname.length();
                }
            }
        }
    }

    public void resolveAtResult(UserInfo atUserInfo) {
        int uid = atUserInfo.uid;
        String nickname = atUserInfo.nickname;
        UserInfo userInfo = new UserInfo.Builder().uid(uid).nickname(nickname).build();
        resolveText(userInfo);
    }

    /**
     * 处理点击@之后的结果
     *
     * @param input 被@的用户
     */
    public void resolveText(UserInfo input) {
        String nickname = input.nickname;
        UserInfo addUserInfo = input.newBuilder().nickname(nickname + "\b").build();
        nameList.add(addUserInfo);
        int cursorPosition = getSelectionStart();
        SpannableStringBuilder mentionText = new SpannableStringBuilder(getText());
        Spanned formatMentionEdText = Html.fromHtml(String.format("<font color='%s'>%s</font>", highlightColor, TextUtils.htmlEncode(nickname)));
        mentionText.insert(cursorPosition, formatMentionEdText);
        mentionText.insert(cursorPosition + formatMentionEdText.length(), "\b");
        setText(mentionText);
        setSelection(cursorPosition + formatMentionEdText.length() + 1);
    }

    
    
    public void setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener listener) {
    	atListener = listener;
    }
    
    public void setNameList(List<UserInfo> nameList) {
        this.nameList = nameList;
    }
	
	private class MentionRange {
        
        int start;
        int end;
        
        public MentionRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
        
        public boolean isWrappedBy(int start, int end) {
            return start > this.start && start < this.end || end > this.start && end < this.end;
        }
        
        public boolean contains(int start, int end) {
            return this.start <= start && this.end >= end;
        }
        
        public boolean isEqual(int start, int end) {
            return this.start == start && this.end == end || this.start == end && this.end == start;
        }
        
        public int getAnchorPosition(int current) {
            int toStart = current - this.start;
            int toEnd = this.end - current;
            int position = toStart - toEnd >= 0 ? this.end : this.start;
            return position;
        }
        
    }

}
