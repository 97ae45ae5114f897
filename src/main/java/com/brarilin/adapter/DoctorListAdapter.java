/*
 * Shows a list of doctors, each row with a photo, name, specialty, grade and three tap targets.
 * getView recycles rows through ViewHolder, which looks up the views once in bindViews and refills
 * them in bindItem on every bind. The listeners attached there receive the holder and the item.
 * The holder's adapter field exposes this instance, whose openDoctorDetail and startConsult both
 * pass on the fromConsult flag given at construction. startConsult opens a private chat only in
 * one ChatManager connection state and shows a network error toast otherwise.
 */
package com.brarilin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.DoctorListItem;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.analytics.AnalyticsUtils;
import com.brarilin.middleware.widgets.RoundImageView;
import com.brarilin.ui.health.MyDoctorActivity;
import com.brarilin.ui.im.ChatManager;

import java.util.List;

/**
 * 医生列表Adapter
 */
public class DoctorListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is used as given, so the caller must pass a list, even an empty one, for getCount
     * to work.
     */
    private List<DoctorListItem> doctors;
    private LayoutInflater inflater;
    /**
     * Forwarded unchanged to both the doctor detail intent and the private chat.
     */
    private boolean fromConsult;

    public DoctorListAdapter(Context context, List<DoctorListItem> doctors, boolean fromConsult) {
        this.context = context;
        this.doctors = doctors;
        this.fromConsult = fromConsult;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The inflater is fetched only when a new row is needed, and it is kept in the field.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_doctor, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindItem(doctors.get(position));
        return convertView;
    }

    class ViewHolder {
        RelativeLayout infoLayout;
        ImageView consultIcon;
        RoundImageView photoImage;
        TextView nameText;
        TextView noteText, gradeText;
        /**
         * Gives the separately declared listeners a path back to the enclosing adapter instance.
         */
        final DoctorListAdapter adapter = DoctorListAdapter.this;

        private ViewHolder() {
        }

        public void bindViews(View view) {
            infoLayout = (RelativeLayout) view.findViewById(R.id.rl_doctor_info);
            photoImage = (RoundImageView) view.findViewById(R.id.iv_doctor_photo);
            nameText = (TextView) view.findViewById(R.id.tv_doctor_name);
            noteText = (TextView) view.findViewById(R.id.tv_doctor_note);
            consultIcon = (ImageView) view.findViewById(R.id.iv_doctor_consult);
            gradeText = (TextView) view.findViewById(R.id.tv_grade);
        }

        public void bindItem(final DoctorListItem item) {
            // The default face is set first, so a recycled row does not keep the previous doctor's
            // photo while the new one loads. It also stays in place when the logo is null.
            photoImage.setImageResource(R.drawable.usercenter_setting_userface);
            if (item.getLogo() != null) {
                ImageLoaderHelper
                        .displayImageWithListener(
                                item.getLogo(), photoImage, new DoctorPhotoLoadListener(this)
                        );
            }

            gradeText.setText(item.getGrade());
            nameText.setText(item.getDoctorName());
            noteText.setText(item.getSpecialty());
            // All three listeners are replaced on every bind, so each tap refers to the item now
            // shown rather than the one the view held before recycling.
            infoLayout.setOnClickListener(new DoctorAction2Listener(this, item));
            photoImage.setOnClickListener(new DoctorAction3Listener(this, item));
            consultIcon.setOnClickListener(new DoctorAction4Listener(this, item));
        }
    }

    final void openDoctorDetail(DoctorListItem item) {
        Intent intent = MyDoctorActivity.createIntent(context, item, fromConsult);
        context.startActivity(intent);
    }

    final void startConsult(DoctorListItem item) {
        // the chat is only opened while the IM state is 8
        if (item != null && ChatManager.getConnectionState() == 8) {
            AnalyticsUtils.trackIm(item.getDoctorId(), item.getDoctorName());
            ChatManager.startPrivateChat2(context, item.getDoctorId(), item.getDoctorName(), fromConsult);
        } else {
            AppUtils.showToastResource(context, R.string.usercenter_net_exception);
        }
    }

}
