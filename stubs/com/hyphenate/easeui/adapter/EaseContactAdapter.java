// Stand-in for the EaseUI chat kit's EaseContactAdapter: contact rows (avatar and nickname) in
// the order given, indexed by initial letter for EaseSidebar. Rows are built in code.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each row in code as an avatar beside a nickname, unlike EaseUI's adapter, which inflates
 * a row layout, so the resource id passed in is not used for rows. Sections are worked out once in
 * the constructor from runs of equal initial letters in the list as given, so the list must
 * already be sorted by letter.
 */
public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        for (int i = 0; i < objects.size(); i++) {
            String letter = objects.get(i).getInitialLetter();
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        ImageView avatar;
        TextView name;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            avatar = (ImageView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        } else {
            row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            avatar = new ImageView(getContext());
            row.addView(avatar, new LinearLayout.LayoutParams(pad * 4, pad * 4));
            name = new TextView(getContext());
            name.setPadding(pad, 0, 0, 0);
            name.setTextSize(16);
            row.addView(name);
        }
        EaseUser user = getItem(position);
        name.setText(user.getNickname());
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            Glide.with(getContext()).load(user.getAvatar()).into(avatar);
        } else {
            avatar.setImageDrawable(null);
        }
        return row;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        return sectionStarts.get(Math.max(0, Math.min(sectionIndex, sectionStarts.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        for (int i = 0; i < sectionStarts.size(); i++) {
            if (sectionStarts.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
