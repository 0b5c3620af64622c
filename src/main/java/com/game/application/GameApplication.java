/*
 * Application class that takes all its startup behaviour from DataSdkApplication and adds nothing.
 */
package com.game.application;

import com.datasdk.DataSdkApplication;

public class GameApplication extends DataSdkApplication {
}
