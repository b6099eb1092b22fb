/*
 * Requests the Facebook profile as soon as its view is inflated. It stores the SimpleFacebook
 * instance in a static field and passes a UserInfoCallback bound to this fragment. That callback
 * hands the result to facebookActivity.OnGetFacebookUserID and then pops the fragment once the
 * profile arrives.
 */
package com.selneza.aow.utils.sdk.facebook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.sromku.simple.fb.SimpleFacebook;

public class FacebookUserInfoFragment extends Fragment {

	protected static final String TAG = FacebookUserInfoFragment.class.getName();

	private static SimpleFacebook simpleFacebook;

	private void initFacebook() {

		simpleFacebook = SimpleFacebook.getInstance(AppActivity.instance);

		UserInfoCallback listener = new UserInfoCallback(this);
	
		simpleFacebook.getProfile(listener);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_main, container, false);

		initFacebook();

		return view;
	}

}
