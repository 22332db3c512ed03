package com.elnovik.corporate.utility.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import java.util.ArrayList;
import java.util.List;

    public class Utilities_RequestAuthorization$CustomAdapterFrndRequest extends BaseAdapter {
        private Context activity;
        List movieItems;
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        private LayoutInflater inflater;
        final Utilities_RequestAuthorization authorization;
        List list = new ArrayList() ;
        List list1 = new ArrayList() ;
        boolean[] itemChecked;
        DisplayMetrics metrics;



        public Utilities_RequestAuthorization$CustomAdapterFrndRequest(Utilities_RequestAuthorization authorization,
                Activity activity, List movieItems, DisplayMetrics metrics) {
            this.authorization = authorization;
            this.activity = activity;
            this.movieItems = movieItems;
            this.metrics = metrics;
            this.itemChecked = new boolean[movieItems.size()];
        }

        @Override
        public int getCount() {
            return movieItems.size();}

        @Override
        public Object getItem(int location) {
            return movieItems.get(location);}

        @Override
        public long getItemId(int position) {
            return position;}

        @Override
        public int getViewTypeCount() {
            return 500;
        }

        @Override
        public int getItemViewType(int position) {

            return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (inflater == null)
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            Utilities_RequestAuthorization$CustomAdapterFrndRequest$ViewHolder holder ;
            if (convertView == null) {
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapterfriendrequest, null);
                holder = new Utilities_RequestAuthorization$CustomAdapterFrndRequest$ViewHolder(this);
                if (imageLoader == null)
                    imageLoader = AppController.getInstance().getImageLoader();

                holder.ProfilePic = (ImageViewRounded) convertView
                        .findViewById(R.id.ImgSingnfrmRequest);

                holder.SenderName = (TextView) convertView
                        .findViewById(R.id.txtsenderName);
                holder.SenderStatus = (TextView) convertView
                        .findViewById(R.id.txtSendRequestStatus);
                holder.Accept = (Button) convertView
                        .findViewById(R.id.btnReceiveAccept);
                holder.Reject = (Button) convertView
                        .findViewById(R.id.btnReceiveReject);
                holder.Cancel = (Button) convertView
                        .findViewById(R.id.btnCancelFrndReq);
                convertView.setTag(holder);
            }
            else{
                holder = (Utilities_RequestAuthorization$CustomAdapterFrndRequest$ViewHolder) convertView.getTag();
            }

            TextView Senderid = (TextView) convertView
                    .findViewById(R.id.txtsenderId);
            TextView DateTime = (TextView) convertView
                    .findViewById(R.id.txtDateTime);
            TextView FlagValue = (TextView) convertView
                    .findViewById(R.id.txtFlagValue);

            final TextView SenderId = Senderid ;
            GetterSetterForFriendRequest Item = (GetterSetterForFriendRequest) movieItems.get(position);
            holder.SenderName.setText(Item.getUserName());

            if(!Item.getProfilePic().equalsIgnoreCase("")) {
                holder.ProfilePic.setImageUrl(Item.getProfilePic(), imageLoader);
            } else {
                holder.ProfilePic.setImageUrl(null, imageLoader);
            }
            SenderId.setText(Item.getUserId());
            FlagValue.setText(Item.getFlagValue());

            SenderId.setTag(Item)  ;
            DateTime.setText(Item.getDate());
            if (Item.getFlagValue().equalsIgnoreCase("0")) {
                holder.Accept.setVisibility(View.GONE);
                holder.SenderStatus.setText("Sent");
            } else {
                holder.Accept.setVisibility(View.VISIBLE);
                holder.SenderStatus.setText("Received");
            }



            holder.Accept.setOnClickListener(new Utilities_RequestAuthorization$CustomAdapterFrndRequest$1(this, SenderId, position));
            holder.ProfilePic.setOnClickListener(new Utilities_RequestAuthorization$CustomAdapterFrndRequest$2(this, Item));

            holder.Reject.setOnClickListener(new Utilities_RequestAuthorization$CustomAdapterFrndRequest$3(this, SenderId, position));

            holder.Cancel.setOnClickListener(new Utilities_RequestAuthorization$CustomAdapterFrndRequest$4(this, SenderId,
                    FlagValue, position));

            convertView.startAnimation(AnimationUtils.loadAnimation(authorization,R.anim.anim_translate_down));

            if (position%2 == 0){
                convertView.setBackgroundColor (Color.WHITE);
            } else {
                convertView.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }

            return convertView;
        }

    }
