// Stand-in for the ad service's ad sizes (no ad service here).
package com.qq.e.ads;

public enum AdSize {
	BANNER
}
