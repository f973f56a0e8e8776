/*
 * Shows a row of service products, each with an image, a name, a price and a send button, and
 * reports taps on the price or the button through ChatProductInteractor. The constructor keeps the
 * caller's list object itself rather than a copy, so prices changed through getServiceProducts
 * show once a row is rebound. Binding resolves image paths against the brand host and loads each
 * image at a 4:3 size based on screen width. A zero price shows a select-price prompt and disables
 * sending until a real price is set.
 */
package com.pellatro.ui.views.chats.service_products_view;

import android.content.Context;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.socket.model.ServiceProduct;
import com.pellatro.util.BrandUtils;
import com.pellatro.util.WindowUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatProductsAdapter extends RecyclerView.Adapter<ChatProductsAdapter.ChatProductViewHolder>  {

    Context context;
    /**
     * The same list object the constructor receives: callers must pass an ArrayList, since any
     * other List type makes the cast throw ClassCastException.
     */
    ArrayList products;
    ChatProductInteractor interactor;
    private int imageWidth;

    public interface ChatProductInteractor {
        void onPriceClicked(int position, float initPrice);
        void onSendClicked(ServiceProduct serviceProduct);
    }

    public ChatProductsAdapter(Context context, List<ServiceProduct> serviceProducts, ChatProductInteractor interactor) {
        this.context = context;
        products = (ArrayList) serviceProducts;
        this.interactor = interactor;
        // The field is declared further down but is filled here, before any row can be bound.
        baseURL = BrandUtils.getHost(context);
        updateImageWidth();
    }

    private void updateImageWidth() {
        // Cards are 70% of the screen width, so a 1080 px wide screen gives 756 px.
        imageWidth = (int) (WindowUtil.getScreenWidth(ZodiacApplication.get()) * 0.7);
    }

    @Override
    public ChatProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatProductViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_product_send, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatProductViewHolder holder, int position) {
        ServiceProduct product = (ServiceProduct) products.get(position);

        // Relative image paths are resolved against the brand host
        String imgSrc = product.getImg();
        if (!Patterns.WEB_URL.matcher(imgSrc).matches()) {
            imgSrc = baseURL + imgSrc;
        }

        Glide.with(holder.imageView)
                .load(imgSrc)
                .override(imageWidth, imageWidth / 4 * 3)
                .into(holder.imageView);
        holder.textViewName.setText(product.getName());
        // Zero marks a product with no price chosen yet, so the send button stays off until a
        // price is set.
        if (product.getPrice() == 0f) {
            holder.textViewPrice.setText(holder.textViewPrice.getContext().getString(R.string.select_price));
            holder.buttonSend.setEnabled(false);
        } else {
            holder.textViewPrice.setText(holder.textViewPrice.getContext().getString(R.string.holder_product_price, product.getPrice()));
            holder.buttonSend.setEnabled(true);
        }

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public ArrayList<ServiceProduct> getServiceProducts() {
        return products;
    }


    private String baseURL;

    public class ChatProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        public View content;
        public ImageView imageView;
        public TextView textViewName;
        public TextView textViewPrice;
        public View layoutStatus;
        public Button buttonSend;

        public ChatProductViewHolder(View view) {
            super(view);

            content = view.findViewById(R.id.content);
            imageView = (ImageView) view.findViewById(R.id.image_product);
            textViewName = (TextView) view.findViewById(R.id.text_name);
            textViewPrice = (TextView) view.findViewById(R.id.text_price);
            layoutStatus = view.findViewById(R.id.layout_status);
            buttonSend = (Button) view.findViewById(R.id.button_send_product);

            // Only the price text and the send button react to taps; the card itself ignores them
            // and the status area stays hidden.
            content.setClickable(false);
            layoutStatus.setVisibility(View.GONE);
            textViewPrice.setOnClickListener(this);
            buttonSend.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes the same list that was bound, and it is passed on so the
            // receiver can later address this row again.
            int position = this.getLayoutPosition();

            int id = v.getId();
            if (id == R.id.text_price) {
                interactor.onPriceClicked(position, ((ServiceProduct) products.get(position)).getPrice());
            } else if (id == R.id.button_send_product) {
                interactor.onSendClicked((ServiceProduct) products.get(position));
            }
        }
    }

}
