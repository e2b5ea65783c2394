/*
 * Adds per-item click and long-click callbacks to a RecyclerView. from stores one instance in the
 * view's tag, so later calls on the same view return it. As each child view attaches, it receives
 * the shared click and long-click listeners. These map the view back to its adapter position and
 * call the registered callbacks.
 */
package st.app.vdocutter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemClickSupport
{
//   Item Lest Click Supports  //
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * The tag and attach listener are set before from returns, so a second from call on the same
     * view finds this instance.
     */
    private ItemClickSupport(RecyclerView recyclerView) {
        this.attachStateListener = new ItemClickSupport.AttachStateListener();
        this.clickListener = new ItemClickSupport.ClickListener();
        this.longClickListener = new ItemClickSupport.LongClickListener();
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(this.attachStateListener);
    }
    public static ItemClickSupport from(RecyclerView view) {
        Object support = view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return (ItemClickSupport)support;
    }
    /**
     * Returns this for chaining. Children receive the click listener only when they attach, so
     * views attached before this call get none until they attach again.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }
    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerview, int position, View v);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerview, int position, View v);
    }

    class ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can be NO_POSITION (-1) while the adapter has pending
                // changes, and the callback receives that value as is.
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    }

    class AttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
        public void onChildViewAttachedToWindow(View view) {
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
            if (itemLongClickListener != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }

        public void onChildViewDetachedFromWindow(View view) {

        }
    }

    class LongClickListener implements View.OnLongClickListener {
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return itemLongClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            // Returning false tells the view the long click was not consumed.
            return false;
        }
    }
}
