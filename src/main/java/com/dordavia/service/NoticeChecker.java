/*
 * Tracks which notices the user has read and asks the server for the unread state. Read ids are
 * kept in one preference string, each id followed by a dash, e.g. "3-7-12-". markRead appends to
 * that string, and isRead, hasUnread and hasUnreadIds look ids up in it. fetchNotices, also
 * reached through start and update, queries getServerCentreUnreadFlag with the device id and
 * leaves the result to NoticeStatusCallback.
 */
package com.dordavia.service;

import android.content.Context;

import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.entity.Notice;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoticeChecker extends JsonResponseCallback {

    private Context context;

    public NoticeChecker(Context context) {
        this.context = context;
    }

    public void fetchNotices() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getServerCentreUnreadFlag(DeviceInfo.getDeviceId())
                .enqueue(new NoticeStatusCallback(this));
    }

    // Names used by the older notice screens, after notices were marked read.
    public void start() {
        fetchNotices();
    }

    public void update() {
        fetchNotices();
    }

    public static void markRead(int id) {
        String messageList = AppPreferences.getInstance().getMessageList();
        String messageId = String.valueOf(id);
        if (StringUtils.isEmpty(messageList)) {
            // The first id written creates the list with its trailing dash, e.g. 3 gives "3-".
            AppPreferences.getInstance().setMessageList(messageId + "-");
        } else {
            String[] messageIds = messageList.split("-");
            List<String> messageIdList = new ArrayList<String>(Arrays.asList(messageIds));
            // An id already present leaves the preference unchanged. Otherwise the whole list is
            // rebuilt with a trailing dash; e.g. "3-7-" plus 12 becomes "3-7-12-".
            if (messageIdList.size() > 0 && messageIdList.contains(messageId)) ;
            else {
                messageIdList.add(messageId);
                String listStr = "";
                for (String value : messageIdList) {
                    listStr = listStr + value + "-";
                }
                AppPreferences.getInstance().setMessageList(listStr);
            }
        }
    }

    public static boolean isRead(int noticeId) {
        boolean flag = false;
        String messageList = AppPreferences.getInstance().getMessageList();
        String messageId = String.valueOf(noticeId);
        if (!StringUtils.isEmpty(messageList)) {
            // split drops the trailing empty string, so "3-7-" gives [3, 7]. Matching is on the
            // exact decimal text of the id.
            String[] messageIds = messageList.split("-");
            List<String> messageIdList = Arrays.asList(messageIds);

            if (messageIdList.contains(messageId)) {
                flag = true;
            }
        }
        return flag;
    }

    public static boolean hasUnread(List<Notice> noticeList) {
        // An empty list has nothing unread; the method returns true at the first id not found in
        // the read list.
        if (noticeList.size() > 0) {
            for (int i = 0; i < noticeList.size(); i++) {
                if (!isRead(noticeList.get(i).getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasUnreadIds(String ids) {
        if (!StringUtils.isEmpty(ids)) {
            String noticeIds[] = ids.split(",");
            if (noticeIds.length > 0) {
                for (int i = 0; i < noticeIds.length; i++) {
                    // Ids arrive comma-separated; e.g. "4,9" counts as unread if 4 or 9 is missing
                    // from the read list. A non-numeric entry throws NumberFormatException.
                    if (!isRead(Integer.parseInt(noticeIds[i]))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
