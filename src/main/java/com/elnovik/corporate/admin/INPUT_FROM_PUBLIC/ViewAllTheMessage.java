package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import com.elnovik.corporate.uses.ReplyList;

/**
 * One message thread (extra "Id") with its replies and a box to reply: the trail screen
 * uses.ReplyList, under the name the message lists open.
 */
public class ViewAllTheMessage extends ReplyList {
}
