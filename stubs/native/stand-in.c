/* Stand-in for the native libraries megjb and gugame108 (outside code): built by gcc into two empty
 * shared libraries so that System.loadLibrary succeeds. */
void ym_stand_in(void) {
}
