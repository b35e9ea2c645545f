/*
 * Fetches the user's messages from the server and shows them in a list, opening a message screen
 * when a row is tapped. The first request is sent from onActivityCreated, and later ones from
 * onResume once an adapter exists. Each successful answer flattens the date groups into one list
 * of pipe-joined strings that MessageAdapter receives. Request parameters are rebuilt from
 * SharedPrefManager on every call, and the progress bar and empty animation are switched according
 * to whether the answer succeeded, failed or held no messages.
 */
package id.co.alrevia.sipoint.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.adapter.MessageAdapter;
import id.co.alrevia.sipoint.adapter.MessageClickCallback;
import id.co.alrevia.sipoint.customeview.CustomVegaLayoutManager;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.Message;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.menu.message.MessageActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationFragment extends Fragment {
    private MySingleton mySingleton;
    private SharedPrefManager sharedPrefManager;
    private LibraryPackageManager libraryPackageManager;
    private Message message;
    private Version version;
    private JsonObject value;
    private ProgressBar progressBar;
    private Gson gson;
    private LottieAnimationView ivEmpty;
    private String UUID;
    private String PPID;
    private String UDATA;
    private ArrayList<Message.Data> datas;
    private ArrayList<Message.Msg> msgs;
    /**
     * Holds one string per message in the form date|title|time|from|id|new. It is refilled in
     * place and passed by reference to each new MessageAdapter.
     */
    private ArrayList<Object> list = new ArrayList<>();
    private RecyclerView rvMessage;
    private MessageAdapter messageAdapter;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NotificationFragment.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressbar);
        rvMessage = view.findViewById(R.id.rv_message);
        ivEmpty = view.findViewById(R.id.imgNull);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        declareObject();
        hitApiMessage();
    }

    // Back from a message, the list is asked again: a deleted message is gone, a read one marked read.
    @Override
    public void onResume() {
        super.onResume();
        // messageAdapter is set only after the first successful response, so the onResume that
        // follows the first onActivityCreated sends no second request.
        if (messageAdapter != null)
            hitApiMessage();
    }

    private void declareObject() {
        sharedPrefManager = SharedPrefManager.getInstance(getActivity());
        mySingleton = MySingleton.getInstance(getActivity());
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson = new Gson();
        // The cached version supplies only the base URI in hitApiMessage; the certificate and the
        // message endpoint are read again from sharedPrefManager on each request.
        version = sharedPrefManager.loadVersion();
    }

    private void hitApiMessage() {
        // The device id is wrapped as "tele-android-<id>-indonesia", the credentials come from the
        // stored user pass, and UDATA is sent empty for this endpoint.
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(),
                version.getUri() + sharedPrefManager.loadVersion().getMessageEndpoint(),
                UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
                        message = gson.fromJson(response.toString(), Message.class);
                        if (message.getResponse().equals("SWT:0000")) {
                            // The JSON round-trip with a TypeToken turns getDatas() into a typed
                            // list of Message.Data, whatever type getDatas() returns.
                            datas = gson.fromJson(gson.toJson(message.getDatas()),
                                    new TypeToken<ArrayList<Message.Data>>() {
                                    }.getType());
                            // When getDatas() is null, only the empty animation is shown; list and
                            // any existing adapter are left untouched.
                            if (message.getDatas() == null) {
                                progressBar.setVisibility(View.GONE);
                                ivEmpty.setVisibility(View.VISIBLE);
                            } else {
                                // Cleared before refilling, so repeated requests from onResume do
                                // not stack duplicate rows.
                                list.clear();
                                for (Message.Data data : datas) {
                                    msgs = gson.fromJson(gson.toJson(data.getMsg()),
                                            new TypeToken<ArrayList<Message.Msg>>() {
                                            }.getType());
                                    for (Message.Msg m : msgs) {
                                        // Each message becomes one string. For example, date D,
                                        // title T, time J, sender F, id 7 and new flag 1 give
                                        // "D|T|J|F|7|1". MessageAdapter receives only these
                                        // strings, so the field order here must match how it
                                        // splits them.
                                        list.add(data.getTanggal() + "|" + m.getTitle()
                                                + "|" + m.getJam() + "|" + m.getFrom() + "|" + m.getId() + "|" + m.getNewMessage());
                                    }
                                }
                                progressBar.setVisibility(View.GONE);
                                showListMessage();
                                // An empty list shows the empty animation too.
                                ivEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            // Same clean-up as in MenuFragment: the JSON quotes and then the
                            // "KILLME:" prefix are stripped from the response text before it is
                            // shown.
                            value = gson.fromJson(response.toString(), JsonObject.class);
                            libraryPackageManager.errorShow(value.get("response").toString()
                                    .replace("\"", "").replace("KILLME:", ""), getActivity());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP failure the spinner is hidden, the empty animation
                        // is shown, and the error is passed to libraryPackageManager.onError.
                        progressBar.setVisibility(View.GONE);
                        ivEmpty.setVisibility(View.VISIBLE);
                        libraryPackageManager.onError(error, getActivity());
                    }
                });
    }

    /**
     * Does nothing while detached. Otherwise it builds a new adapter over list on every call and
     * wires its click callback to open MessageActivity.
     */
    private void showListMessage() {
        if (getActivity() != null) {
            rvMessage.setHasFixedSize(true);
            rvMessage.setLayoutManager(new CustomVegaLayoutManager());
            messageAdapter = new MessageAdapter(getActivity(), list);
            rvMessage.setAdapter(messageAdapter);
            messageAdapter.setOnMessageClick(new MessageClickCallback() {
                @Override
                public void onItemCLicked(String id) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    // The id reported by the adapter for the tapped row is forwarded unchanged as
                    // the "id" extra.
                    intent.putExtra("id", id);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
                    }
                }
            });
            messageAdapter.notifyDataSetChanged();
        }
    }
}
