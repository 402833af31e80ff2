/*
 * Shows hourly time slots in a grid. Selection goes through CheckableTextAdapter's listener,
 * wrapped in a DateSelectListener that gets this fragment. The host registers an
 * OnTimeSelectedListener with setOnTimeSelectedListener, and that listener is stored in a
 * package-private field so listener classes in this package can call it.
 */
package com.campus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.campus.R;
import com.campus.adapter.CheckableTextAdapter;

import java.util.ArrayList;

/**
 * 选择时间使用的Fragment
 * 
 */
public class DateFragment extends Fragment {

	public interface OnTimeSelectedListener {
		public void onTimeSelected(int time);
	};

	OnTimeSelectedListener listener;

	public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
		this.listener = listener;
	}

	private GridView gridView;

	private ArrayList<String> times;
	private CheckableTextAdapter timeAdapter;

	public DateFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_date, null);
		initViews(rootView);
		setupAdapter();
		setListeners();
		return rootView;
	}


	private void initViews(View rootView) {
		gridView = (GridView) rootView
				.findViewById(R.id.gvTime_fragment_date);
	}

	private void setupAdapter() {
		times = new ArrayList<String>();
		// The adapter shares the times list, so fillTimes only has to add to it and notify.
		timeAdapter = new CheckableTextAdapter(getActivity(), times);
		gridView.setAdapter(timeAdapter);

		fillTimes();
	}

	private void setListeners() {
		timeAdapter.setListener(new DateSelectListener(DateFragment.this));
	}

	private void fillTimes() {
		// This runs for hours 6 through 22, giving 17 slots. Hours under 10 get a leading zero, so
		// 6 becomes "06:00" and 14 becomes "14:00".
		for (int i = 6; i < 23; i++) {
			String s = i < 10 ? "0" + i + ":00" : i + ":00";
			times.add(s);
		}
		timeAdapter.notifyDataSetChanged();
	}
}
