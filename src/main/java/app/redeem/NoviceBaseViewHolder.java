/*
 * Base row holder that records which TaskViewType its row was created for.
 */
package app.redeem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoviceBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * The type is set once in the constructor and lets code that gets a holder tell which kind of
     * row it is.
     */
    public TaskViewType viewType;

    public NoviceBaseViewHolder(@NonNull View itemView, TaskViewType viewType) {
        super(itemView);
        this.viewType = viewType;
    }
}
