/*
 * Posted to the UI thread after the call settings have been fetched, this builds a
 * CalenderCallOptionList dialog from the values the adapter and this$0 now hold and shows it for
 * the given caller.
 */
package com.elnovik.coporate.CalendarEvent;

class CalendarPublicInvitation$CustomListAdapter$6$1
  implements Runnable
{
  final CalendarPublicInvitation$CustomListAdapter$6 listener;
  final String callerUpId;

  CalendarPublicInvitation$CustomListAdapter$6$1(CalendarPublicInvitation$CustomListAdapter$6 listener, String callerUpId)
  {
    this.listener = listener;
    this.callerUpId = callerUpId;
  }
  
  public void run()
  {
    CalenderCallOptionList callOption = new CalenderCallOptionList(listener.adapter.this$0);
    
    // These fields are read at run time, so they carry whatever the fetch loop last wrote into
    // them.
    callOption.init(listener.adapter.this$0, listener.adapter.optionStatus, listener.adapter.SenderNo, listener.adapter.Number, listener.adapter.password, listener.adapter.this$0.mobileValidate, callerUpId);
    callOption.show();
  }
}
