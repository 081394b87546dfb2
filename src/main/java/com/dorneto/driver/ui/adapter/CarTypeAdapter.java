package com.dorneto.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarType;

import java.util.List;

/**
 * Car brands sorted by pinyin, with a letter header above the first brand of each letter. The
 * list is the caller's own, held by reference.
 */
public class CarTypeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CarType> list;

    public CarTypeAdapter(Context context, List<CarType> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CarType getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, parent, false);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(String.valueOf((char) section));
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(list.get(position).getBrand());
        return convertView;
    }

    /**
     * The letter (A-Z, or # for anything else) of the brand at this position.
     */
    public int getSectionForPosition(int position) {
        return SortAdapter.letterOf(list.get(position).getPy());
    }

    /**
     * The first position whose brand letter is this one, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }
}
