/*
 * Renders a chat conversation in which each ChatModel's type picks both the row layout and how the
 * row is filled. getItemViewType returns the model's type, and onCreateViewHolder uses the
 * right-hand layout for types 3 and 4 and the left-hand one for any other type. bind shows plain
 * text for types 1 and 3, a nested list of tappable questions for type 2, and a playable audio
 * clip for type 4. Tapping a question sends its text to the OnQuestionClickListener, and tapping
 * an audio row starts or pauses an AudioPlayer made for that bind.
 */
package com.calsator.investgo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ChatModel;
import com.calsator.investgo.bean.QuestionModel;
import com.calsator.investgo.util.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<ChatModel> items;
    private OnQuestionClickListener itemClickListener;

    public ChatRecyclerAdapter(Context context, List<ChatModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The left layout is inflated first as the default and replaced only for types 3 and 4.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_chat_left, parent, false));

        // types 3 and 4 use the alternate layout
        if (viewType == 3 || viewType == 4) {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_chat_right, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the model's type makes RecyclerView pool holders by type, so a holder inflated
        // from one layout is reused only for that same type.
        return items.get(position).getType();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        View itemParent;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_img_audio)
        ImageView itemImgAudio;
        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holds the question adapter from this holder's latest type 2 bind, and each such bind
         * replaces it.
         */
        QuestionRecyclerAdapter questionAdapter;

        void bind(int position, ChatModel model) {
            // A type outside 1 to 4 matches no case, leaving the row's views as they were inflated
            // or last bound.
            int type = model.getType();
            switch (type) {
                // plain text message
                case 1:
                case 3: {
                    itemTvName.setText(model.getName());
                    itemTvName.setVisibility(View.VISIBLE);
                    itemImgAudio.setVisibility(View.GONE);
                    itemRecyclerView.setVisibility(View.GONE);
                    break;
                }
                // list of suggested questions separated by '@'
                case 2: {
                    itemTvName.setVisibility(View.GONE);
                    itemImgAudio.setVisibility(View.GONE);
                    itemRecyclerView.setVisibility(View.VISIBLE);

                    List<QuestionModel> questionModels = new ArrayList<>();
                    // getName must not be null for type 2 rows, since contains is called on it.
                    String name = model.getName();
                    // For example, "A@B@C" yields three questions A, B and C, and a name with no
                    // '@' becomes a single question. String.split drops trailing empty strings, so
                    // "A@B@" gives two questions, while "@A" gives an empty first question.
                    if (name.contains("@")) {
                        String[] questions = name.split("@");

                        for (int i = 0; i < questions.length; i++) {
                            questionModels.add(new QuestionModel(questions[i]));
                        }
                    } else {
                        questionModels.add(new QuestionModel(name));
                    }
                    // A new layout manager and a new adapter are set on every type 2 bind, so a
                    // recycled row never shows another message's questions.
                    itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                    itemRecyclerView.setNestedScrollingEnabled(false);
                    questionAdapter = new QuestionRecyclerAdapter(context, questionModels);
                    itemRecyclerView.setAdapter(questionAdapter);

                    // position1 is the tapped row of the inner list and indexes questionModels,
                    // the same list the adapter was built from. itemClickListener is read at tap
                    // time, so a listener set after binding still receives the message.
                    questionAdapter.setOnItemClickListener(position1 -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(questionModels.get(position1).getQUESTION_NAME());
                        }
                    });

                    itemRecyclerView.setFocusableInTouchMode(false);
                    itemRecyclerView.requestFocus();
                    break;
                }
                // audio message
                case 4: {
                    // The audio image's background must be an AnimationDrawable, or this cast
                    // throws ClassCastException.
                    AnimationDrawable animDrawable = (AnimationDrawable) itemImgAudio.getBackground();

                    // On playback start the frame animation runs, and on completion it is reset to
                    // frame 0 and stopped, leaving the icon on its first frame.
                    AudioPlayer audioPlayer = new AudioPlayer(new AudioPlayer.Callback() {
                        @Override
                        public void onStart() {
                            if (!animDrawable.isRunning()) {
                                animDrawable.start();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (animDrawable.isRunning()) {
                                animDrawable.selectDrawable(0);
                                animDrawable.stop();
                            }
                        }

                    });
                    // prepare receives the audio source from getName, and its return value becomes
                    // the label text.
                    itemTvName.setText(audioPlayer.prepare(model.getName()));
                    itemImgAudio.setVisibility(View.VISIBLE);
                    itemRecyclerView.setVisibility(View.GONE);


                    // The click toggles playback: while playing it pauses, and otherwise it sets
                    // the source again and plays. Each bind makes a new player, and
                    // setOnClickListener replaces the previous bind's listener on this view.
                    itemParent.setOnClickListener(view -> {
                        if (audioPlayer.isPlaying()) {
                            audioPlayer.pause();
                        } else {
                            audioPlayer.setSource(items.get(position).getName());
                            audioPlayer.play();
                        }
                    });
                    break;
                }

            }

        }
    }

    /**
     * Replaces any earlier listener, and null stops question taps from being reported.
     */
    public void setOnItemClickListener(OnQuestionClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnQuestionClickListener {
        void onItemClick(String msg);
    }

}
