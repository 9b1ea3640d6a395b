// Stand-in for the app's IM server (not in these sources): one group chat as the server keeps it,
// and the GroupInfo a member or visitor is shown (1027, 1029, 1101).
package imserver;

import com.melvenex.iFOX.protobuf.GroupAttachInfo;
import com.melvenex.iFOX.protobuf.GroupInfo;
import com.melvenex.iFOX.protobuf.GroupMemberListInfo;
import com.melvenex.iFOX.protobuf.GroupMemberUserInfo;
import com.melvenex.iFOX.protobuf.GroupNoticeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Group {
    public final int gid;
    public String name;
    public String icon = "";
    public int ownerUid;
    public final List<Integer> admins = new ArrayList<Integer>();
    // uid -> member, in joining order
    public final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();
    public GroupNoticeInfo notice;
    // setting items that hold for the whole group (1001 burn, 1002 join verification, 1003
    // screenshot notice, 1007 member split, 1008 gag, 1009 no nickname edits) -> switch state
    public final Map<Integer, Integer> switches = new HashMap<Integer, Integer>();
    // join applications (1027 operate 2 while join verification is on), oldest first
    public final List<Application> applications = new ArrayList<Application>();

    public static class Member {
        public final int uid;
        public final int joinType;
        public final int inviteUid;
        // the member's nickname in this group (1027 operate 14)
        public String nickname = "";
        // the member's own view of the group: 1041 items 1004 top, 1005 mute, 1006 save in group
        // list, and the group remark (1027 operate 15)
        public int top;
        public int mute;
        public int save;
        public String remark = "";

        Member(int uid, int joinType, int inviteUid) {
            this.uid = uid;
            this.joinType = joinType;
            this.inviteUid = inviteUid;
        }
    }

    public static class Application {
        public final int id;
        public final int uid;
        public final int joinType;
        // NewFriendsApplyNotice.apply_state: 1 waiting, 2 accepted, 3 refused
        public int state = 1;
        public int time;

        Application(int id, int uid, int joinType, int time) {
            this.id = id;
            this.uid = uid;
            this.joinType = joinType;
            this.time = time;
        }
    }

    Group(int gid, String name, int ownerUid) {
        this.gid = gid;
        this.name = name;
        this.ownerUid = ownerUid;
    }

    public boolean isManager(int uid) {
        return uid == ownerUid || admins.contains(uid);
    }

    public int setting(int item) {
        Integer state = switches.get(item);
        return state == null ? 0 : state;
    }

    Member addMember(int uid, int joinType, int inviteUid) {
        Member member = new Member(uid, joinType, inviteUid);
        members.put(uid, member);
        return member;
    }

    void removeMember(int uid) {
        members.remove(uid);
        admins.remove(Integer.valueOf(uid));
    }

    /**
     * The group as viewerUid sees it: the switches of its own member entry, none for a visitor.
     */
    GroupInfo info(int viewerUid) {
        List<GroupMemberUserInfo> memberInfos = new ArrayList<GroupMemberUserInfo>();
        for (Member m : members.values()) {
            memberInfos.add(new GroupMemberUserInfo.Builder().member_uid(m.uid).join_type(m.joinType)
                    .invite_uid(m.inviteUid).remark_name(m.nickname).build());
        }
        Member viewer = members.get(viewerUid);
        GroupAttachInfo attach = new GroupAttachInfo.Builder()
                .group_top(viewer == null ? 0 : viewer.top)
                .group_msg_mute(viewer == null ? 0 : viewer.mute)
                .group_save_in_grouplist(viewer == null ? 0 : viewer.save)
                .group_remark_name(viewer == null ? "" : viewer.remark)
                .group_destory_readed(setting(1001))
                .group_join_auth_type(setting(1002))
                .group_screen_shot_notify(setting(1003))
                .group_member_split(setting(1007))
                .group_msg_gag(setting(1008))
                .group_unable_edit_nickname(setting(1009))
                .build();
        return new GroupInfo.Builder()
                .group_id(gid)
                .group_name(name)
                .group_icon(icon)
                .group_notice(notice == null ? "" : notice.group_notice_content)
                .group_notice_info(notice)
                .group_member_lists(new GroupMemberListInfo.Builder().root_uid(ownerUid)
                        .admin_uid_list(new ArrayList<Integer>(admins)).member_user_infos(memberInfos).build())
                .group_attach_info(attach)
                .qr_code("group:" + gid)
                .build();
    }
}
