/*
 * Adapter for a fixed list of ten identical invite tip rows inflated from one layout. No
 * per-position data is bound, so every row looks the same.
 */
package app.redeem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonBuilder;

import online.gamefusion.play.R;

public class InviteRedeemTipsAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
        // The count is constant and does not depend on any data source.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder is cast but nothing is set on it, so each row shows its layout as inflated.
        InviteRedeemTipsViewHolder viewHolder = ((InviteRedeemTipsViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated through JsonBuilder.inflate with attachToRoot false, as a
        // RecyclerView requires.
        return new InviteRedeemTipsViewHolder(
                JsonBuilder.inflate(parent, R.layout.item_invite_redeem_tips, parent, false));
    }

    public class InviteRedeemTipsViewHolder extends RecyclerView.ViewHolder {
        public InviteRedeemTipsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
