/*
 * Pairs a user id with a mutable pinned flag; both fields are public, so the setters are not the
 * only way to change them.
 */
package app.model;

public class UserPinState {

	public UserPinState(int userId, boolean pinned) {
		this.userId = userId;
		this.pinned = pinned;
	}

	public int userId;

	public boolean pinned;

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public int getUserId() {
		return userId;
	}

	public boolean isPinned() {
		return pinned;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
