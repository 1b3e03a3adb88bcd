// Stand-in for the SNS SDK's game callbacks.
package com.android.sns.sdk.decompose;

public interface IDecomposeGameInterface {
    void onCoverViewShown();
    void onCoverViewDismiss();
}
