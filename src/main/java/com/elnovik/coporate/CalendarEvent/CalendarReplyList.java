package com.elnovik.coporate.CalendarEvent;

import com.elnovik.corporate.uses.ReplyList;

/**
 * Reply trail of a calendar item: the trail screen of the other inputs (uses.ReplyList, Requestfor=24
 * Mode=6 with the thread "Id", and its reply box), opened with the same extras.
 */
public class CalendarReplyList extends ReplyList {
}
