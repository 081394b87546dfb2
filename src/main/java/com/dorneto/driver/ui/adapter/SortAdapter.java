package com.dorneto.driver.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities sorted by pinyin, with a letter header above the first city of each letter.
 */
public class SortAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CityInfo> list = new ArrayList<>();

    public SortAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CityInfo> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CityInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sort_city, parent, false);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_city_name);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(String.valueOf((char) section));
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(list.get(position).getName());
        return convertView;
    }

    /**
     * The letter (A-Z, or # for anything else) of the city at this position.
     */
    public int getSectionForPosition(int position) {
        return letterOf(list.get(position).getPinyin());
    }

    /**
     * The first position whose city letter is this one, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The upper-case first letter of a pinyin, or '#' when it does not start with a letter.
     */
    static int letterOf(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return '#';
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
