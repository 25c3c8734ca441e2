/*
 * Stand-in for the indexablerv library (not served by any registry): creates and binds the title
 * rows and entry rows of an IndexableLayout, and holds the entries to index.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface IndexCallback<T> {
        /** The entries in list order, after indexing. */
        void onFinished(List<EntityWrapper<T>> datas);
    }

    List<T> datas;
    IndexCallback<T> callback;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Indexes the entries (once the adapter is on its layout) and then calls the callback. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        this.callback = callback;
        if (layout != null) {
            layout.index();
        }
    }
}
