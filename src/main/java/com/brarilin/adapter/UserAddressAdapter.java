/*
 * Lists a user's saved addresses in one of two modes. In edit mode each row hides the check mark
 * and shows its edit controls. It also gets delete, edit and default click listeners, each built
 * from the holder and that row's address. Otherwise the edit controls are hidden, and the check
 * mark shows whether the row's id matches selectedAddress. Rows reuse item_address_item views,
 * with a ButterKnife-bound ViewHolder kept in the view's tag. The three OnAddressListener fields
 * are set from outside.
 */
package com.brarilin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.ui.dialog.PopTipsDialog;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {
	android.support.v4.app.FragmentActivity host;
	private LayoutInflater inflater;
	private List<UserAddressEntity> addresses;

	// 编辑
	private boolean editMode;
	// 选择
	private UserAddressEntity selectedAddress;

	public UserAddressAdapter(android.support.v4.app.FragmentActivity host, List<UserAddressEntity> addresses, UserAddressEntity selectedAddress) {
		this.host = host;
		this.addresses = addresses;
		this.inflater = LayoutInflater.from(host);
		// May be null, meaning no row is shown as selected.
		this.selectedAddress = selectedAddress;
	}

	/**
	 * Only stored; rows take the new mode the next time getView binds them.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	OnAddressListener deleteListener, editListener, defaultListener;
	PopTipsDialog tipsDialog;

	public void setDeleteListener(OnAddressListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setEditListener(OnAddressListener editListener) {
		this.editListener = editListener;
	}

	public void setDefaultListener(OnAddressListener defaultListener) {
		this.defaultListener = defaultListener;
	}

	@Override public int getCount() {
		return addresses.size();
	}

	@Override public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_address_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.bind(addresses.get(position));

		return convertView;
	}

	protected class ViewHolder {
		/**
		 * Gives the row click listeners, which receive this holder, a path back to this adapter.
		 */
		final UserAddressAdapter adapter = UserAddressAdapter.this;
		@Bind(R.id.user_name) TextView tvName;
		@Bind(R.id.user_phone) TextView tvPhone;
		@Bind(R.id.address_detail) TextView tvAddress;

		@Bind(R.id.address_edit) TextView tvEdit;
		@Bind(R.id.address_delete) TextView tvDelete;
		@Bind(R.id.iv_address_check) ImageView ivCheck;
		@Bind(R.id.iv_default) ImageView ivDefault;
		@Bind(R.id.edit_layout) ViewGroup layoutEdit;
		@Bind(R.id.default_layout) ViewGroup layoutDefault;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		private void bind(UserAddressEntity add) {

			tvName.setText(add.getContactName());
			tvPhone.setText(add.getContactPhone());

			tvAddress.setText(add.getFormatAddress());

			// Only 1 marks the default address; any other value shows the grey icon.
			if (add.getIsDefault() == 1) {
				ivDefault.setImageResource(R.drawable.blue_checked_icon);
			} else {
				ivDefault.setImageResource(R.drawable.grey_uncheck_icon);
			}

			if (editMode) {
				ivCheck.setVisibility(View.GONE);
				layoutEdit.setVisibility(View.VISIBLE);

				// New listeners are made on each bind so a recycled row acts on its current
				// address, not the one it showed before.
				tvDelete.setOnClickListener(new DeleteAddressClickListener(this, add));
				tvEdit.setOnClickListener(new UserAddressSelectListener(this, add));
				layoutDefault.setOnClickListener(new UserAddressEditListener(this, add));

			} else {
				ivCheck.setVisibility(View.VISIBLE);
				// Selection is compared by id, not by object identity, so a separately loaded copy
				// of the same address still matches.
				if (selectedAddress == null || !selectedAddress.getId().equals(add.getId())) {
					ivCheck.setImageResource(R.drawable.grey_uncheck_icon);
				} else {
					ivCheck.setImageResource(R.drawable.blue_checked_icon);
				}
				layoutEdit.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * One callback shape shared by the delete, edit and default listeners.
	 */
	public interface OnAddressListener {
		void onSelect(UserAddressEntity add);
	}
}
