/*
 * Scroll listener that pages the invitation list. When scrolling stops with the last loaded row
 * visible and the screen still allows more pages, it increments the shared page counter and
 * rebuilds the request URL for the active listing mode. It then starts a new
 * CalendarPublicInvitation$ListFromServer_Async with that URL and keeps the task in updatetask.
 * Without a connection it only shows a toast, and page is left unchanged.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.widget.AbsListView;
import android.widget.Toast;

class CalendarPublicInvitation$17 implements AbsListView.OnScrollListener
{
    final CalendarPublicInvitation invitation;

    /**
     * Left empty, because paging is decided only when the scroll state changes, not on every
     * scroll frame.
     */
    @Override
    public void onScroll(final AbsListView absListView, final int n, final int n2, final int n3) {
    }

    // Loads the next page once the list has come to rest at its last item
    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int n) {
        // State 0 is SCROLL_STATE_IDLE. For example, with count at 20 loaded rows, a fetch fires
        // once the last visible position reaches 19.
        if (n == 0 && absListView.getLastVisiblePosition() >= this.invitation.count - 1 && this.invitation.isScrollable) {
            if (this.invitation.checkconnection.checkConnection()) {
                // page is raised before the URL is built, so the request asks for the page after
                // the last one loaded; for example, page 1 becomes PageNo=2.
                this.invitation.page++;
                if (this.invitation.official == 1) {
                    final StringBuilder append = new StringBuilder().append("http://api.example/Service.aspx?");
                    this.invitation.url = append.append(this.invitation.longAndLscCellId.getProtocolUrlData()).append("&Requestfor=").append(6).append("&AppID=").append(GlobalValue.AppId).append("&UPID=").append(this.invitation.upid_value).append("&Mode=5&class=I&PageNo=").append(this.invitation.page).toString();
                }
                // In normal mode the filtered request is rebuilt from every current filter field
                // together with the new page number.
                if (this.invitation.normal == 1) {
                    final StringBuilder append2 = new StringBuilder().append("http://api.example/Service.aspx?");
                    this.invitation.txt_urlFilter = append2.append(this.invitation.longAndLscCellId.getProtocolUrlData()).append("&Requestfor=").append(CalendarPublicInvitation.RequestMode).append("&mode=7&adminupid=").append(GlobalValue.User_Id).append("&appid=").append(GlobalValue.AppId).append("&frmdate=").append(this.invitation.txt_fromDate).append("&todate=").append(this.invitation.txt_toDate).append("&PageNumber=").append(this.invitation.page).append("&upid=").append(this.invitation.txt_userId).append("&communicationno=").append(this.invitation.txt_communcationNumber).append("&source=").append(this.invitation.txt_allSource).append("&grporg=").append(this.invitation.txt_group).append("&areatype=").append(this.invitation.txt_areaType).append("&areacode=").append(this.invitation.txt_areaCode).append("&minage=").append(this.invitation.txt_minAge).append("&maxage=").append(this.invitation.txt_maxAge).append("&language=").append(this.invitation.txt_language).append("&gender=").append(this.invitation.txt_genderFilter).toString();
                }
                // Whenever official is not 1, url is replaced by txt_urlFilter. If normal is not 1
                // either, that is the filter URL built earlier, with whatever page number it held
                // then.
                if (this.invitation.official != 1) {
                    this.invitation.url = this.invitation.txt_urlFilter;
                }
                (this.invitation.updatetask = new CalendarPublicInvitation$ListFromServer_Async(this.invitation)).execute(new String[]{this.invitation.url});
            } else {
                Toast.makeText(this.invitation.getApplicationContext(), this.invitation.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    CalendarPublicInvitation$17(final CalendarPublicInvitation invitation) {
        this.invitation = invitation;
    }
}
