package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonPanelBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import jp.or.evnedor.news.R;
import app.viewmodel.DisasterEarthquakeDetailViewModel;
import app.viewmodel.DisasterEarthquakeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows earthquake cards. With no cards it shows one placeholder card that holds only the error
 * illustration.
 */
public class CardAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final Context context;
    public List<DisasterEarthquakeViewModel> cards = new ArrayList<>();

    public OnCardActionListener listener;

    public CardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Footer clicks do nothing while no listener is set.
     */
    private void onFooterClicked(View v) {
        if (listener != null) {
            listener.onMoreClicked();
        }
    }

    private void onCardClicked(CardViewHolder holder, View v) {
        if (listener != null) {
            // The position is read when the click happens, not captured at bind time, so it
            // follows later inserts and moves. Cards without a detail are ignored.
            int position = holder.getAdapterPosition();
            DisasterEarthquakeViewModel card = cards.get(position);
            DisasterEarthquakeDetailViewModel detail = card.getDetail();
            if (detail != null) {
                listener.onItemClicked(detail);
            }
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Click handlers are attached once per holder here rather than on every bind.
        CardViewHolder holder = new CardViewHolder(inflater.inflate(R.layout.button_panel, viewGroup, false));

        holder.binding.buttonRight.setOnClickListener(v -> onFooterClicked(v));
        holder.binding.buttonLeft.setOnClickListener(v -> onCardClicked(holder, v));

        return holder;
    }

    public final void setCardVisibility(CardViewHolder holder, int visibility) {
        holder.binding.textE.setVisibility(visibility);
        holder.binding.textD.setVisibility(visibility);
        holder.binding.layoutStart.setVisibility(visibility);
        holder.binding.layoutC.setVisibility(visibility);
        holder.binding.layoutB.setVisibility(visibility);
        holder.binding.buttonLeft.setVisibility(visibility);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        bindCard(holder, i);
    }

    public void bindCard(CardViewHolder holder, int i) {
        // This falls back to an empty model when i is past the list. That covers the placeholder
        // row, which has position 0 while cards is empty.
        DisasterEarthquakeViewModel card = cards.size() > i ? cards.get(i) : new DisasterEarthquakeViewModel();

        RequestCreator imageRequest;
        if (!cards.isEmpty()) {
            // Every card makes its views visible again, because a recycled holder may still be
            // hidden from the empty-state branch.
            setCardVisibility(holder, View.VISIBLE);
            if (i == 0) {
                // Only the first card shows the summary block, and it has no divider above it.
                holder.binding.layoutD.setVisibility(View.VISIBLE);
                holder.binding.textE.setText(card.getDetailSummary(context));
                holder.binding.divider.setVisibility(View.GONE);
            } else {
                holder.binding.layoutD.setVisibility(View.GONE);
                holder.binding.divider.setVisibility(View.VISIBLE);
            }
            holder.binding.textD.setText(card.getOccurredTime());
            holder.binding.textA.setText(card.getEpicenter());
            holder.binding.textC.setText(card.getDetailTime());
            holder.binding.textB.setText(card.getIntensity());

            // A card with a detail loads its remote image. A card without one shows a local "none"
            // drawable.
            imageRequest = (card.hasDetail() ? Picasso.get().load(card.getDetailText()) : Picasso.get().load(R.drawable.placeholder_image_not_available))
                    .placeholder(R.drawable.placeholder_image_loading)
                    .error(R.drawable.placeholder_image_error);

        } else {
            // The empty state hides all card content and leaves only the image view in use.
            setCardVisibility(holder, View.GONE);

            imageRequest = Picasso.get().load(R.drawable.placeholder_image_error)
                    .placeholder(R.drawable.placeholder_image_error);
        }

        imageRequest.fit()
                .centerInside()
                .into(holder.binding.imageA);
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty, so the placeholder card is drawn.
        return cards.isEmpty() ? 1 : cards.size();
    }

    public void setCards(List<DisasterEarthquakeViewModel> cards) {
        // The caller's list is copied into the adapter's own list. Later changes to the caller's
        // list do not reach the adapter until setCards is called again.
        this.cards.clear();
        this.cards.addAll(cards);

        notifyDataSetChanged();
    }

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public ButtonPanelBinding binding;

        public CardViewHolder(View itemView) {
            super(itemView);
            binding = (ButtonPanelBinding) androidx.databinding.DataBindingUtil.bind(itemView);
        }
    }

    public interface OnCardActionListener {
        void onItemClicked(DisasterEarthquakeDetailViewModel detail);

        void onMoreClicked();
    }
}
