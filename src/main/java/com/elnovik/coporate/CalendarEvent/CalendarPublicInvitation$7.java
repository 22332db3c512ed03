/*
 * Listener for the remove button of the source filter. It hides btn_allSource, empties
 * txt_allSource and rebuilds txt_urlFilter from the remaining filters, the current page and
 * RequestMode, leaving any request to other code of the screen.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.view.View;

class CalendarPublicInvitation$7 implements View.OnClickListener
{
    final CalendarPublicInvitation invitation;

    @Override
    public void onClick(final View view) {
        this.invitation.btn_allSource.setVisibility(View.GONE);
        // With an empty string the URL keeps "&source=" with no value, whereas a null here would
        // be appended as the text "null".
        this.invitation.txt_allSource = "";
        final StringBuilder append = new StringBuilder().append("http://api.example/Service.aspx?");
        // The adminupid and appid parameters come from GlobalValue and are read anew on each tap.
        this.invitation.txt_urlFilter = append.append(this.invitation.longAndLscCellId.getProtocolUrlData()).append("&Requestfor=").append(CalendarPublicInvitation.RequestMode).append("&mode=7&adminupid=").append(GlobalValue.User_Id).append("&appid=").append(GlobalValue.AppId).append("&frmdate=").append(this.invitation.txt_fromDate).append("&todate=").append(this.invitation.txt_toDate).append("&PageNumber=").append(this.invitation.page).append("&upid=").append(this.invitation.txt_userId).append("&communicationno=").append(this.invitation.txt_communcationNumber).append("&source=").append(this.invitation.txt_allSource).append("&grporg=").append(this.invitation.txt_group).append("&areatype=").append(this.invitation.txt_areaType).append("&areacode=").append(this.invitation.txt_areaCode).append("&minage=").append(this.invitation.txt_minAge).append("&maxage=").append(this.invitation.txt_maxAge).append("&language=").append(this.invitation.txt_language).append("&gender=").append(this.invitation.txt_genderFilter).toString();
    }

    CalendarPublicInvitation$7(final CalendarPublicInvitation invitation) {
        this.invitation = invitation;
    }
}
