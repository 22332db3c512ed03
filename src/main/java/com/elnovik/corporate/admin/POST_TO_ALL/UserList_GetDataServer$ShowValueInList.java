/*
 * Fetches a JSON array of users in the background and fills the owning dialog's list with it.
 * onPreExecute shows a blocking progress dialog, and doInBackground turns each array element's
 * Name and ProfilePic into a getter-setter entry in server.listValue. onPostExecute dismisses the
 * progress dialog, sets the dialog's layout again, shows it and attaches a new adapter over that
 * list. It works on the server's fields directly, so init must be the only caller.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class UserList_GetDataServer$ShowValueInList extends AsyncTask<String, String, String>
{

    final UserList_GetDataServer server;

    UserList_GetDataServer$ShowValueInList(final UserList_GetDataServer server)
    {
        super();
        this.server = server;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Runs on the UI thread and cannot be cancelled, so the user waits until onPostExecute
        // dismisses it.
        server.pDialog = new ProgressDialog(server.ctx);
        server.pDialog.setMessage(server.ctx.getResources().getString(R.string.please_wait));
        server.pDialog.setCancelable(false);
        server.pDialog.show();
    }

    protected String doInBackground(String url[])
    {
        try
        {
            Log.i("url", (new StringBuilder("url=>")).append(url).toString());
            // A new list on each run, so entries from an earlier fetch are not kept.
            server.listValue = new ArrayList();
            JSONParsing jsonparsing = new JSONParsing();
            String json = jsonparsing.getJSONStringFromUrl(url[0]);
            // The response must be a top-level JSON array, such as
            // [{"Name":"A","ProfilePic":"p.jpg"}], which gives one entry.
            JSONArray array = new JSONArray(json);
            JSONObject object = new JSONObject();
            for(int i = 0; i < array.length(); i++)
            {
                object = array.getJSONObject(i);
                // Overwritten on each element, so afterwards it holds the last user's name.
                server.UserName = object.getString("Name");
                Log.i("UserName", (new StringBuilder("UserName")).append(server.UserName).toString());
                String profilePic = object.getString("ProfilePic");
                Log.i("Profile", (new StringBuilder("Profile")).append(profilePic).toString());
                UserList_GetDataServer$UserList_GetterSetter userList_getterSetter
                        = new UserList_GetDataServer$UserList_GetterSetter(server, server.UserName, profilePic);
                server.listValue.add(userList_getterSetter);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // The result is always null; onPostExecute reads only server.listValue.
        return null;
    }

    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);
        server.pDialog.dismiss();
        if(server.pDialog.isShowing())
            server.pDialog.cancel();
        // Sets the layout again, so the ListView is looked up again below before the adapter is
        // set.
        server.setContentView(R.layout.user_list_get_data_server);
        server.show();
        server.UserInterestList = (ListView)server.findViewById(R.id.list_people_interest);
        // The adapter shares this same list rather than a copy of it.
        server.adapter = new UserList_GetDataServer$Invitation_UserList_CustomAdapter(server, server.activity, server.listValue);
        Log.i("listValue", (new StringBuilder("siddccdsc")).append(server.listValue.size()).toString());
        server.UserInterestList.setAdapter(server.adapter);
        Log.i("listValue1", (new StringBuilder("siddccdsc")).append(server.adapter.toString()).toString());
    }
}
