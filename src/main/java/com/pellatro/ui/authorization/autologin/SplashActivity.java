package com.pellatro.ui.authorization.autologin;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.AutoLoginContract;
import com.pellatro.AutoLoginPresenter;
import com.pellatro.R;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.domain.entity.AppUser;
import com.pellatro.ui.authorization.AuthorizationRepository;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

/**
 * The launcher: restores the session through auto-login and shows where it ends.
 */
public class SplashActivity extends AppCompatActivity implements AutoLoginContract.View {

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Dependencies {
        SuperPropertiesHelper superPropertiesHelper();

        StateHolder stateHolder();
    }

    private AutoLoginContract.Presenter presenter;
    private StateHolder stateHolder;
    private TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        tvStatus = findViewById(R.id.tvStatus);

        Dependencies dependencies = EntryPointAccessors.fromApplication(this, Dependencies.class);
        stateHolder = dependencies.stateHolder();
        presenter = new AutoLoginPresenter(this, new AuthorizationRepository(this),
                dependencies.superPropertiesHelper(), stateHolder);
        presenter.attachView(this);
        presenter.autoLogin();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onAutoLogin() {
        AppUser user = stateHolder.getApp().getValue().getUser();
        tvStatus.setText(user == null || user.getName().isEmpty()
                ? getString(R.string.splash_session_started)
                : getString(R.string.splash_signed_in, user.getName()));
    }

    @Override
    public void onAutoLoginError(String message) {
        tvStatus.setText(message);
    }
}
