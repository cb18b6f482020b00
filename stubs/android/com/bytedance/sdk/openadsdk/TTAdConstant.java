// Stand-in for the Pangle ad SDK (not served here): the constants the app names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes { CUSTOMIZE_SCENES }
}
