// Stand-in for the channel SDK's Application (the SDK, a sign-in and billing service, is not rebuilt).
package com.datasdk;

import android.app.Application;

public class DataSdkApplication extends Application {
}
