/*
 * Clears the source filter: hides the source button, blanks txt_allSource, and rebuilds
 * txt_urlFilter from all of Invitation's current filter fields.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

class Invitation$8 implements View.OnClickListener {

    final Invitation invitation;

    @Override
    public void onClick(View v)
    {
        invitation.btn_allSource.setVisibility(View.GONE);
        // Blanked first, so the URL below sends an empty source value.
        invitation.txt_allSource = ""; 
        // The other filters, the dates and the page are read from Invitation unchanged.
        invitation.txt_urlFilter = "http://service.example/Service.aspx?"+invitation.longAndLscCellId.getProtocolUrlData()+"&Requestfor="+invitation.RequestType+"&mode=7&adminupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+invitation.txt_fromDate+"&todate="+invitation.txt_toDate+"&PageNumber="+invitation.page+"&upid="+invitation.txt_userId+"&communicationno="+invitation.txt_communcationNumber+"&source="+invitation.txt_allSource+"&grporg="+invitation.txt_group+"&areatype="+invitation.txt_areaType+"&areacode="+invitation.txt_areaCode+"&minage="+invitation.txt_minAge+"&maxage="+invitation.txt_maxAge+"&language="+invitation.txt_language+"&gender="+invitation.txt_genderFilter+"&Perscate="+invitation.txt_personNameId;
    }

    Invitation$8(Invitation invitation)
    {
        this.invitation = invitation;
    }
}
