/*
 * Defines the app's launch activity, which inherits everything unchanged from Capacitor's
 * BridgeActivity.
 */
package no.ixderel.radioapp;

import com.getcapacitor.BridgeActivity;

/**
 * No overrides, so the web bridge runs entirely as inherited.
 */
public class MainActivity extends BridgeActivity {
}
