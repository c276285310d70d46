/*
 * Shows the abroad services of one type, fetched from the server each time the fragment's view is
 * created. newInstance stores the type in the arguments. onCreateView binds the views, reads the
 * type back, and sets up the RecyclerView with an adapter over dataList before starting the
 * request. The request runs through IoMainTransformer and is bound to the fragment's DESTROY
 * event. A successful reply replaces the contents of dataList and notifies the adapter.
 */
package com.calsator.investgo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.AbroadServiceModel;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.adapter.AbroadServiceRecyclerAdapter;
import com.calsator.investgo.ui.fragment.base.LazyFragment;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class AbroadServiceTabFragment extends LazyFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AbroadServiceRecyclerAdapter adapter;
    private String type;
    private Unbinder unbinder;
    /**
     * Created once per fragment instance and handed to each new adapter, so it survives view
     * recreation. Its contents are replaced in place rather than the list being swapped.
     */
    private List<AbroadServiceModel> dataList = new ArrayList<>();

    private void loadServiceList() {
        // type is null here when the fragment was created without arguments.
        RetrofitClient.getApi().getAbroadServiceList(type)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<AbroadServiceModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<AbroadServiceModel>> responseBody) {
                        // A null response leaves the list unchanged. Rows replace those that an
                        // earlier view of this fragment fetched.
                        if (responseBody != null) {
                            dataList.clear();
                            // Rows are added in server order.
                            dataList.addAll(responseBody.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Called only from onCreateView, so every recreated view triggers a new request.
     */
    private void fetchData() {
        loadServiceList();
    }

    private void readTypeArgument() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so that this list scrolls with an enclosing scrolling
        // parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new AbroadServiceRecyclerAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {

        });
    }

    public static AbroadServiceTabFragment newInstance(String type) {
        AbroadServiceTabFragment fragment = new AbroadServiceTabFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_abroad_service_tab, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Order matters: the type must be read before fetchData builds the request, and
        // initRecyclerView must run first so the adapter exists before any reply is handled.
        readTypeArgument();
        initRecyclerView();
        fetchData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers the case where onCreateView never ran and bind was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
