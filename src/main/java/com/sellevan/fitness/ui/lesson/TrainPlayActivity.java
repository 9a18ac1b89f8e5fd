/*
 * Lists games from LessonViewModel in a RecyclerView and starts a trampoline game session for the
 * tapped one. initView registers the gameData observer, builds the adapter and asks the view model
 * to load, and onGameListLoaded then swaps between the list and the empty view. A tap stores the
 * item's link in gameLink and calls TrampolineTrainingManager.checkNoticeAndStart. Its second
 * callback either opens the two-button dialog in startGameTraining when Bluetooth is on, or asks
 * the system to enable Bluetooth. The enable result comes back through onActivityResult under
 * request code 1000, which repeats the start call with the stored gameLink and gameType.
 */
package com.sellevan.fitness.ui.lesson;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.BR;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.GameInfo;
import com.sellevan.fitness.bean.GameListData;
import com.sellevan.fitness.bean.HttpConstants;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DialogHelper;
import unnamed.GameAdapter;
import unnamed.PermissionManager;
import unnamed.TrainPlayBinding;

public class TrainPlayActivity extends BaseActivity<TrainPlayBinding, LessonViewModel> {

    public GameAdapter adapter;
    /**
     * Starts empty; the adapter is built on it and is later filled through adapter.setItems.
     */
    public List<GameInfo> gameList = new ArrayList<>();
    public Integer gameType;
    /**
     * Written by each item click and read by startGameTraining and onActivityResult, so it holds
     * the link of the last tapped game.
     */
    public String gameLink = null;

    public TrainPlayActivity() {
        int pageStart = HttpConstants.PageStartNum;
        int pageSize = HttpConstants.PageSize;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TrainPlayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_play;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before loadGames so the loaded list reaches onGameListLoaded.
        viewModel.gameData.observe(this, this::onGameListLoaded);

        // Fixed at 1 and passed as the game type in every checkNoticeAndStart call below.
        gameType = 1;

        initAdapter();
        viewModel.loadGames();
    }

    @Override
    public LessonViewModel createViewModel() {
        return new LessonViewModel();
    }

    public final void onGameListLoaded(GameListData data) {
        // A null result and an empty list both show the empty view instead of the list.
        if (null == data || CollectionUtils.isEmpty(data.getList())) {
            showEmptyView(true);
            return;
        }

        showEmptyView(false);
        adapter.setItems(data.getList());
    }

    public final void initAdapter() {
        adapter = new GameAdapter(gameList, R.layout.item_train_play, BR.gameInfo, new GameItemListener());
        binding.gameList.setLayoutManager(new LinearLayoutManager(this));
        binding.gameList.setAdapter(adapter);
    }

    public class GameItemListener {
        public void onItemClick(int position) {
            // The position indexes the list currently held in gameData, which is the same list
            // handed to the adapter, so a tap maps to its own item.
            gameLink = viewModel.gameData.getValue().getList().get(position).getLink();
            TrampolineTrainingManager.getInstance(TrainPlayActivity.this).checkNoticeAndStart(
                    TrainPlayActivity.this,
                    Constants.JR_JUMP_MODE.GAME,
                    gameType, 0,
                    null, true, true, gameLink, () -> ToastUtils.showLong(R.string.msg_permission_need_open_bluetooth), () -> {
                        // Runs as the second callback. With Bluetooth off the user is sent to the
                        // system enable prompt, and the start is retried from onActivityResult.
                        if (PermissionManager.getInstance().isBluetoothEnabled()) {
                            startGameTraining();
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, 1000);
                        }
                    });
        }
    }

    public final void startGameTraining() {
        // Both buttons repeat the start call with null callbacks. They differ only in the seventh
        // argument: false for the first button and true for the second.
        DialogHelper.showTwoButtonDialog(TrainPlayActivity.this, getString(R.string.msg_tips_forward_backward), () -> {
            TrampolineTrainingManager.getInstance(TrainPlayActivity.this).
                    checkNoticeAndStart(TrainPlayActivity.this, Constants.JR_JUMP_MODE.GAME, gameType, 0,
                            null, true, false, gameLink, null, null);
        }, () -> {
            TrampolineTrainingManager.getInstance(TrainPlayActivity.this).
                    checkNoticeAndStart(TrainPlayActivity.this, Constants.JR_JUMP_MODE.GAME, gameType, 0,
                            null, true, true, gameLink, null, null);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000: {
                // A refused prompt only shows the toast; nothing retries until the user taps a
                // game again.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(this, R.string.msg_permission_need_open_bluetooth, Toast.LENGTH_LONG).show();
                } else {
                    TrampolineTrainingManager.getInstance(TrainPlayActivity.this).checkNoticeAndStart(
                            TrainPlayActivity.this,
                            Constants.JR_JUMP_MODE.GAME,
                            gameType, 0,
                            null, true, true, gameLink, null, null);
                }
                break;
            }
        }
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    public final void showEmptyView(boolean isShow) {
        if (isShow) {
            binding.gameList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.gameList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }
}
