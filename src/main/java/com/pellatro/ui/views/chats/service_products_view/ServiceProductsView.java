/*
 * A closable panel that shows service products in a horizontal carousel that snaps to each card,
 * and passes their taps to a ServiceProductsListener. It acts as the adapter's interactor. Views
 * are bound and the list is set up in onFinishInflate; the host then calls initServicePrices and
 * setProducts. A price tap hands the listener the formatted price list, the index of the product's
 * current price and the product's position. The host answers with setNewPrice, which parses the
 * chosen string back into the product and rebinds that row, so setProducts must come before it and
 * initServicePrices before any price tap.
 */
package com.pellatro.ui.views.chats.service_products_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.pellatro.R;
import com.pellatro.socket.model.ServiceProduct;

import java.util.ArrayList;
import java.util.List;

public class ServiceProductsView extends LinearLayout implements ChatProductsAdapter.ChatProductInteractor {

    public interface ServiceProductsListener {
        void onShowPriceClicked (String[] prices, int selectedPosition, int targetPosition);
        void onSendClicked(ServiceProduct product);
    }

    public ServiceProductsView(Context context) {
        super(context);
        inflateLayout();
        // Made in code, not from XML: nothing else calls onFinishInflate.
        onFinishInflate();
    }

    public ServiceProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ServiceProductsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ServiceProductsView(Context context, AttributeSet attrs, int defStyle,
                               int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        inflateLayout();
    }

    private RecyclerView recyclerView;
    private View closeButton;

    private ServiceProductsListener listener;
    private String[] prices;
    private ChatProductsAdapter adapter;

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_products);
        closeButton = findViewById(R.id.btn_close_products);
    }

    private int indexOfPrice (float price) {
        int result = -1;
        // A linear scan that parses each formatted entry back to a float and returns the first
        // exact match, or -1 when none matches, e.g. an unpriced product at 0 when no entry parses
        // to 0.
        for (int i = 0; i < prices.length; i++) {
            float t = parsePrice(prices[i]);
            if (t == price) {
                result = i;
                break;
            }
        }
        return result;
    }

    // Formatted prices carry a leading currency symbol and may use a comma separator
    private float parsePrice (String price) {
        // "€4,50" becomes "€4.50", then "4.50", then 4.5; an entry with no leading symbol would
        // lose its first digit.
        return Float.valueOf(price.replace(',', '.') .substring(1));
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_service_products, this, true);
    }

    private void setupRecyclerView() {
        // The snap helper settles the carousel with the nearest card centred after a fling.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
    }

    private void notifyShowPrice(int targetPosition, int selectedPosition) {
        if (listener != null) {
            // The listener's argument order differs from this method's: selected index comes
            // before target position.
            listener.onShowPriceClicked(prices, selectedPosition ,targetPosition);
        }
    }



    //
    // API
    //
    public void initServicePrices(List<String> prices) {
        List<String> priceFormatted = new ArrayList<>();
        for (String price : prices) {
            // Each raw string must parse as a float or a NumberFormatException is thrown; every
            // call replaces the whole array.
            priceFormatted.add(getContext().getString(R.string.holder_balance, Float.parseFloat(price)));
        }
        this.prices = priceFormatted.toArray(new String [priceFormatted.size()]);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up only here. Inflating inflateLayout's children happens in every
        // constructor, but this callback runs by itself only when the view comes from XML; the
        // code-only constructor calls it.
        bindViews();

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the panel; the adapter, its products and the prices stay in place for
                // when it is shown again.
                ServiceProductsView.this.setVisibility(View.GONE);
            }
        });

        setupRecyclerView();
    }

    // INNER
    @Override
    public void onPriceClicked(int position, float initPrice) {
        notifyShowPrice(position, indexOfPrice(initPrice));
    }

    @Override
    public void onSendClicked(ServiceProduct serviceProduct) {
        if (listener != null) {
            listener.onSendClicked(serviceProduct);
        }
    }

    //
    // API
    //

    public void setListener(ServiceProductsListener listener) {
        this.listener = listener;
    }


    public void setNewPrice(String price, int targetPosition) {
        float actualPrice = parsePrice(price);
        // The product object here is shared with the list passed to setProducts, so the caller's
        // list sees the new price too.
        ServiceProduct product = adapter.getServiceProducts().get(targetPosition);
        product.setPrice(actualPrice);
        // Rebinding updates the price text and the send button, e.g. moving a product from 0 to
        // 4.5 turns sending on.
        adapter.notifyItemChanged(targetPosition);
    }

    public void setProducts(List<ServiceProduct> serviceProducts) {
        // Each call builds a fresh adapter that replaces the previous one, with this view as its
        // interactor.
        adapter = new ChatProductsAdapter(getContext(), serviceProducts, this);
        recyclerView.setAdapter(adapter);
    }


}
