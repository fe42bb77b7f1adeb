/*
 * Backs a grid of text labels that can be added, removed and toggled on or off. Labels live in a
 * list that is created on first use. Selection is kept separately as a list of positions. Each
 * change calls notifyDataSetChanged, so getView redraws every label with its text and its selected
 * state taken from that list.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签Adapter
 */
public class LabelsAdapter extends BaseAdapter {
    private List<String> labels;
    private Context context;
    private boolean useShowLayout = false;
    /**
     * This list holds positions, not label strings. Two equal labels at different positions can
     * therefore be selected independently.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    public LabelsAdapter(Context context) {
        this.context = context;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void removeLabel(int position) {
        labels.remove(position);
        notifyDataSetChanged();
    }

    public void addLabel(String label) {
        // The list is created on the first add. Until then getCount reports zero and getLabels
        // returns null.
        if (labels == null) {
            labels = new ArrayList<>();
        }
        labels.add(label);
        notifyDataSetChanged();
    }

    /**
     * Toggles the selection of the label at position.
     */
    public void setSelect(int position) {
        if (selectedPositions.contains(position)) {
            // Integer.valueOf forces remove(Object), which removes the stored value. Calling
            // remove with a plain int would remove by index instead. For example, with
            // selectedPositions [3, 5], toggling 5 removes the value 5 and leaves [3].
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * The selected labels, in grid order.
     */
    public List<String> getHasSelectLabels() {
        List<String> selected = new ArrayList<>();
        // Walking positions from zero upward returns the labels in grid order, not in the order
        // they were toggled. Stored positions at or beyond getCount are skipped.
        for (int i = 0; i < getCount(); i++) {
            if (selectedPositions.contains(i)) {
                selected.add(getLabel(i));
            }
        }
        return selected;
    }

    public String getLabel(int position) {
        return labels.get(position);
    }

    @Override
    public int getCount() {
        return labels == null ? 0 : labels.size();
    }

    @Override
    public Object getItem(int position) {
        return getLabel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(useShowLayout ? R.layout.item_show_label : R.layout.item_label, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvLabel.setText(getLabel(position));
        holder.tvLabel.setSelected(selectedPositions.contains(position));
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_label) TextView tvLabel;
        final LabelsAdapter adapter;

        ViewHolder(LabelsAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
