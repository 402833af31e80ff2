/*
 * Starts a RongIM private chat with the tapped contact, using "user_" plus the user id as the
 * target and the nick as the title.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import io.rong.imkit.RongIM;

class ContactsItemClickListener implements AdapterView.OnItemClickListener {

	final ContactsFragment fragment;

	ContactsItemClickListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows whose friend entry has no user are ignored.
		if (fragment.friends.get(position).user != null) {
			Log.i("asdfasdfasdfasdfasdf",
					"当前Id:" + fragment.friends.get(position).user.id + "");
			RongIM.getInstance().startPrivateChat(fragment.getActivity(),
					"user_" + fragment.friends.get(position).user.id + "",
					fragment.friends.get(position).user.nick);
		}

	}
}
