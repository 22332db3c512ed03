/*
 * Turns a JSON array response into a list of Channel objects. Each array element's "AllChannel"
 * array gives one Channel per entry, with all nine fields read as required strings. On page 1 the
 * element's "AllChannelTypes" array is also turned into ChannelType objects and passed to
 * ChannelListActivity.setChannelTypes. A missing channel key throws JSONException and aborts the
 * whole parse, while a bad channel-type entry is only skipped.
 */
package com.elnovik.corporate.PratinidhiTesting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListParser {

	public List parse(String response, int pageNumber)
			throws JSONException {

		List channelList = null;
		// A null response returns null, not an empty list, and the caller treats that as no data.
		if (response != null) {

			JSONArray jsonArray = new JSONArray(response);

			if (jsonArray != null) {

				channelList = new ArrayList();

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonObject = jsonArray.getJSONObject(i);

					if (jsonObject != null) {

						// getJSONArray throws when "AllChannel" is missing, so every element must
						// carry that key.
						JSONArray allChannelArray = jsonObject.getJSONArray("AllChannel");

						for (int j = 0; j < allChannelArray.length(); j++) {
							JSONObject obj = allChannelArray.getJSONObject(j);
							Channel channel = new Channel();
							channel.setChannelId(obj.getString("Channelid"));
							channel.setChannelName(obj.getString("Channelname"));
							channel.setChannelLogourl(obj
									.getString("Channellogo"));
							channel.setChannelOurUrl(obj
									.getString("Channeloururl"));
							channel.setChannelOfficialUrl(obj
									.getString("Channelofficialurl"));
							channel.setChannelStatus(obj
									.getString("Channelstatus"));
							channel.setProgramStatus(obj
									.getString("Programstatus"));
							channel.setChannelType(obj.getString("Channeltype"));
							channel.setConferenceID(obj.getString("ConfID"));
							channelList.add(channel);
						}
						// Channel types are read only with the first page, so later pages need not
						// include "AllChannelTypes"; on page 1 a missing key throws.
						if (pageNumber == 1) {
							JSONArray channelsTypesArray = jsonObject
									.getJSONArray("AllChannelTypes");
							if (channelsTypesArray != null) {
								List allChannelTypes = new ArrayList();
								for (int j = 0; j < channelsTypesArray.length(); j++) {
									// Each type entry has its own try, so an entry missing "ID" or
									// "ChannelType" is dropped and the rest are kept.
									try {
										JSONObject obj = channelsTypesArray
												.getJSONObject(j);
										ChannelType cType = new ChannelType();
										cType.setId(obj.getString("ID"));
										cType.setName(obj
												.getString("ChannelType"));
										allChannelTypes.add(cType);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								// This runs once for each top-level element, so with several
								// elements the last element's types win.
								ChannelListActivity.setChannelTypes(allChannelTypes);
							}
						}

					}
				}

			}
		}

		return channelList;
	}
}
