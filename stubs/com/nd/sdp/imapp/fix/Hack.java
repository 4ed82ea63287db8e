// Stand-in for the maker's hot-fix library class: the app only names Hack.class in branches that never run.
package com.nd.sdp.imapp.fix;

public class Hack {
}
