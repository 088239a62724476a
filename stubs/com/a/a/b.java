// Stand-in for the leak watcher's reference watcher (com.a.a.b).
package com.a.a;

public class b {
}
