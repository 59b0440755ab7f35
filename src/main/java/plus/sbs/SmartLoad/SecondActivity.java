package plus.sbs.SmartLoad;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import plus.sbs.nettunnelflexiloadbd.R;

/**
 * Dashboard: balance and profile, the service grid and the menu of every other screen.
 */
public class SecondActivity extends AppCompatActivity implements RecyclerTouchListener.ItemClickListener {

    private static final int[] MENU_IDS = {R.id.history_flexi, R.id.history_card, R.id.history_sms, R.id.history_payment,
            R.id.report_total, R.id.report_daily, R.id.report_this_month, R.id.report_three_month, R.id.report_last_month,
            R.id.report_bank, R.id.resellers, R.id.complaint, R.id.profile, R.id.account_info, R.id.change_pin, R.id.epin};
    private static final Class<?>[] SCREENS = {HistoryFlexiActivity.class, HistoryCardActivity.class, HistorySMSActivity.class,
            HistoryPaymentActivity.class, ReportTotalActivity.class, ReportDailyActivity.class, ReportThisMonthActivity.class,
            ReportThreeMonthActivity.class, ReportLastMonthActivity.class, ReportBankPaymentActivity.class, ResellersActivity.class,
            ChatActivity.class, ProfileActivity.class, AccountInfoActivity.class, PinActivity.class, EPinActivity.class};

    String userKey;
    String username;
    String deviceId;
    String baseUrl;
    String balance;
    String fullName;
    String email;
    String mobile;
    String notice;
    int pinDate;
    int passDate;
    int passDialogCount;
    int pinDialogCount;
    int noticeDialogCount;
    int lockReminder;
    TextView balanceView;
    TextView fullNameView;
    TextView emailView;
    MenuItem noticeItem;
    AlertDialog lockReminderDialog;
    ProgressDialog progressDialog;
    CountDownTimer timer;
    private final ArrayList<ServiceItem> services = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        userKey = getIntent().getStringExtra("KEY_userKey");
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        username = pref.getString("KEY_userName", null);
        deviceId = pref.getString("KEY_deviceId", null);
        baseUrl = pref.getString("KEY_url", getString(R.string.base_url));
        passDialogCount = pref.getInt("dialog_pass", 0);
        pinDialogCount = pref.getInt("dialog_pin", 0);
        noticeDialogCount = pref.getInt("dialog_notice", 0);
        lockReminder = pref.getInt("KEY_lock_reminder", 0);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        balanceView = findViewById(R.id.balanceView);
        fullNameView = findViewById(R.id.fullNameView);
        emailView = findViewById(R.id.emailView);
        findViewById(R.id.passwordButton).setOnClickListener(new PasswordClickListener(this));

        Cursor cursor = new DatabaseHelper(this).getServices();
        while (cursor.moveToNext()) {
            services.add(new ServiceItem(Integer.parseInt(cursor.getString(0)), cursor.getString(1)));
        }
        cursor.close();
        RecyclerView serviceGrid = findViewById(R.id.serviceGrid);
        serviceGrid.setLayoutManager(new GridLayoutManager(this, 3));
        serviceGrid.setAdapter(new ServiceImageAdapter(this, services));
        serviceGrid.addOnItemTouchListener(new RecyclerTouchListener(this, serviceGrid, this));

        if (lockReminder != 1) {
            CheckBox box = new CheckBox(this);
            box.setText("Don't show again");
            lockReminderDialog = new AlertDialog.Builder(this)
                    .setMessage("The app locks itself after 5 minutes without use; log in again with your PIN.")
                    .setView(box)
                    .setPositiveButton("OK", new LockReminderDialogListener(this, box))
                    .show();
        }
        timer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SecondActivity.this, FakeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }.start();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        timer.cancel();
        timer.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_second, menu);
        noticeItem = menu.findItem(R.id.notice);
        // The profile reply hides noticeItem, so it is asked for once the menu exists.
        if (balance == null) {
            progressDialog.show();
            Volley.newRequestQueue(this).add(new SecondActivityRequest(this, Request.Method.POST, baseUrl + "profile",
                    new SecondActivityResponseListener(this), new SecondActivityErrorListener(this)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notice) {
            showNoticeDialog();
            return true;
        }
        for (int i = 0; i < MENU_IDS.length; i++) {
            if (MENU_IDS[i] == item.getItemId()) {
                open(new Intent(this, SCREENS[i]));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        ServiceItem service = services.get(position);
        Class<?> screen = NewRequestFlActivity.class;
        if (service.getId() == 1) {
            screen = NewRequestSmsActivity.class;
        } else if (service.getId() == 2) {
            screen = NewRequestCardActivity.class;
        } else if (service.getId() == 8 && "Global".equals(service.getTitle())) {
            screen = NewRequestInterFlActivity1.class;
        } else if (service.getId() == 8 && "Package".equals(service.getTitle())) {
            screen = NewRequestForPackActivity1.class;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("KEY_serviceId", String.valueOf(service.getId()));
        intent.putExtra("KEY_serviceName", service.getTitle());
        open(intent);
    }

    private void open(Intent intent) {
        timer.cancel();
        intent.putExtra("KEY_userKey", userKey);
        startActivity(intent);
    }

    void showPasswordDialog() {
        showExpiryDialog("password", passDate);
    }

    void showPinDialog() {
        showExpiryDialog("PIN", pinDate);
    }

    private void showExpiryDialog(String what, int days) {
        new AlertDialog.Builder(this)
                .setMessage("Your " + what + " expires in " + days + " days. Please change it.")
                .setPositiveButton("Later", new SecondDialogNoOpListener(this))
                .show();
    }

    void showNoticeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Notice")
                .setMessage(notice)
                .setPositiveButton("OK", new EmptyDialogClickListener(this))
                .show();
    }
}
