package app.redeem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoviceBaseViewHolder extends RecyclerView.ViewHolder {

    // delegate
    public TaskViewType listener;

    public NoviceBaseViewHolder(@NonNull View itemView, TaskViewType listener) {
        super(itemView);
        this.listener = listener;
    }
}
