/*
 * Builds a selectable list of an ad's filter words inside the ad SDK's dislike dialog. The
 * constructor copies each word's name, in order, into an ArrayAdapter, so a row's position is also
 * the index of its FilterWord in words. A tap dismisses the dialog first and then passes the
 * tapped FilterWord to the listener, if one is set.
 */
package com.belvitia.xinhai.common.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvitia.xinhai.R;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own "not interested" dialog for an express ad: lists the ad's filter words; a tap
 * reports the word and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * May be null; a tap then only closes the dialog.
     */
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, final List<FilterWord> words) {
        super(context, R.style.loading_dialog);
        // The content view has to be set before findViewById, or the list would not be found.
        setContentView(R.layout.dialog_dislike);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = (ListView) findViewById(R.id.lv_dislike_words);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_dislike_word, R.id.tv_dislike_word, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onDislikeItemClick != null) {
                    // words is the list given to the constructor; changing it afterwards would no
                    // longer match the names shown.
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
