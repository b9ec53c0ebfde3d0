/*
 * Turns a flat list of transaction items into RecyclerView rows of two kinds: type 0 items become
 * date headers and type 1 items become transaction rows. getItemViewType reads each item's own
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item and
 * holder to the same pairing. Because of that cast, a type 0 item must be a TextTransactionItem
 * and a type 1 item a ReferenceTransactionItem. The fragment sets items and addReceiptListener
 * directly.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.transactions.ReferenceTransactionItem;
import app.transactions.TextTransactionItem;
import app.transactions.TransactionItem;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * May be null, which getItemCount reports as zero rows; the fragment nulls it when it resets
	 * the list.
	 */
	public List<TransactionItem> items;

	public AddReceiptListener addReceiptListener;

	@Override
	public int getItemCount()
	{
		return items != null ? items.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder viewHolder = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// 0: date header row, 1: transaction row
		switch (viewType)
		{
			case 0:
			{
				View view = inflater.inflate(R.layout.view_holder_transaction_date, parent, false);
				viewHolder = new DateViewHolder(view);
				break;
			}
			case 1:
			{
				View view = inflater.inflate(R.layout.view_holder_transaction_info, parent, false);
				viewHolder = new GeneralViewHolder(view);
				break;
			}
		}
		return viewHolder;
	}

	@Override
	public int getItemViewType(int position)
	{
		int type = 0;
		if (items != null)
		{
			type = items.get(position).getType();
		}
		return type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		int type = holder.getItemViewType();
		Context context;
		switch (type)
		{
			case 0:
			{
				TextTransactionItem textItem = (TextTransactionItem) items.get(position);
				DateViewHolder dateViewHolder = (DateViewHolder) holder;
				context = dateViewHolder.itemView.getContext();

				dateViewHolder.dateTV.setText(textItem.text);

				// Only the first row gets the rounded top and the add-receipt button, so the list
				// reads as one card that opens with this header. Both branches set the background
				// and the visibility because a holder is recycled between positions.
				if (position == 0)
				{
					dateViewHolder.rootView.setBackground(context.getDrawable(R.drawable.bg_transactions_top_rounded));
					dateViewHolder.addReceiptButton.setVisibility(View.VISIBLE);
					dateViewHolder.addReceiptButton.setOnClickListener(v -> {
						// Reads the field at click time, so a listener set after binding is still
						// used, and a null one is ignored.
						AddReceiptListener listener = this.addReceiptListener;
						if (listener != null)
						{
							listener.onAddReceiptClick();
						}
					});
				}
				else
				{
					dateViewHolder.rootView.setBackground(context.getDrawable(R.color.colorLightGrey));
					dateViewHolder.addReceiptButton.setVisibility(View.GONE);
				}
				break;
			}
			case 1:
			{
				ReferenceTransactionItem referenceItem = (ReferenceTransactionItem) items.get(position);
				GeneralViewHolder generalViewHolder = (GeneralViewHolder) holder;
				context = generalViewHolder.itemView.getContext();

				String status = "Approved", availableDate = "";

				generalViewHolder.merchantNameTV.setText(referenceItem.reference.item.getMerchant().getName());
				float amount = referenceItem.reference.item.getAmount();
				// Positive amounts are grouped and given two decimals, so 1234.5 gives "PHP
				// 1,234.50"; zero or negative amounts print as "PHP 0".
				generalViewHolder.amountTV.setText(String.format("%s %s", "PHP", amount > 0 ? new DecimalFormat("#,###.00").format(amount) : 0));

				String timeUploaded = "";
				try
				{
					// Only the time of day is kept, so a value ending in T14:05:00 becomes "02:05
					// PM"; if parsing fails the field is set to an empty string.
					SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
					SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
					timeUploaded = outputFormat.format(inputFormat.parse(referenceItem.reference.item.getTransactionAt()));
				}
				catch (ParseException ignored)
				{
				}
				generalViewHolder.timeUploadedTV.setText(timeUploaded);

				// With no reference item, the second line is hidden and the status keeps its
				// default text.
				if (referenceItem.reference != null && referenceItem.reference.item != null)
				{
					// availableDate stays empty when there is no cutoff batch or the batch has no
					// date.
					if (referenceItem.reference.item.getCutoffBatch() != null && referenceItem.reference.item.getCutoffBatch().getDate() != null)
					{
						availableDate = referenceItem.reference.item.getCutoffBatch().getDate();
					}

					// The receipt's approval status picks the status text and what the second line
					// shows. APPROVED shows the formatted cutoff date in black, REJECTED shows the
					// rejection reason in red or hides the line when there is none, and PENDING
					// shows nothing.
					if (referenceItem.reference.item.getReceipt() != null)
					{
						switch (referenceItem.reference.item.getReceipt().getApprovalStatus())
						{
							case "APPROVED":
							{
								status = "Approved purchase from";
								generalViewHolder.availableDateTV.setVisibility(View.VISIBLE);
								generalViewHolder.availableDateTV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
								generalViewHolder.availableDateTV.setText(context.getString(R.string.format_transactions_available_playback_date, AppUtils.formatDate(availableDate)));
								break;
							}
							case "REJECTED":
							{
								status = "Rejected";
								String rejectionReason = referenceItem.reference.item.getReceipt().getRejectionReason();
								if (rejectionReason != null)
								{
									generalViewHolder.availableDateTV.setVisibility(View.VISIBLE);
									generalViewHolder.availableDateTV.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
									generalViewHolder.availableDateTV.setText(context.getString(R.string.format_transactions_rejection_reason, rejectionReason));
								}
								else
								{
									generalViewHolder.availableDateTV.setVisibility(View.GONE);
								}
								break;
							}
							case "PENDING":
							{
								status = "For approval";
								generalViewHolder.availableDateTV.setVisibility(View.GONE);
								break;
							}
						}
					}
					else
					{
						// A transaction without a receipt keeps the default "Approved" status and
						// shows the cutoff date just as an approved receipt does.
						generalViewHolder.availableDateTV.setVisibility(View.VISIBLE);
						generalViewHolder.availableDateTV.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
						generalViewHolder.availableDateTV.setText(context.getString(R.string.format_transactions_available_playback_date, AppUtils.formatDate(availableDate)));
					}
				}
				else
				{
					generalViewHolder.availableDateTV.setVisibility(View.GONE);
				}
				generalViewHolder.statusTV.setText(status);

				// The last row gets the rounded bottom that closes the card opened by the header
				// at position 0. Other rows get plain white, so a recycled former last row loses
				// its rounding.
				if (position == items.size() - 1)
				{
					generalViewHolder.rootView.setBackground(context.getDrawable(R.drawable.bg_transactions_bottom_rounded));
				}
				else
				{
					generalViewHolder.rootView.setBackground(context.getDrawable(R.color.colorWhite));
				}
				break;
			}
		}
	}

	/**
	 * Holds the header row's views; ButterKnife.bind fills them through the matching ViewBinding
	 * class right after the item view is set.
	 */
	public class DateViewHolder extends RecyclerView.ViewHolder
	{
		public TextView dateTV;

		public ConstraintLayout rootView;

		public Button addReceiptButton;

		public DateViewHolder(View v)
		{
			super(v);

			ButterKnife.bind(this, v);
		}
	}

	/**
	 * Holds the transaction row's views, filled the same way; availableDateTV carries either the
	 * playback date or the rejection reason.
	 */
	public class GeneralViewHolder extends RecyclerView.ViewHolder
	{
		public TextView merchantNameTV, statusTV, amountTV, timeUploadedTV, availableDateTV;

		public ConstraintLayout rootView;

		public GeneralViewHolder(View v)
		{
			super(v);

			ButterKnife.bind(this, v);
		}
	}

	/**
	 * Callback for the header's add-receipt button; the fragment sets it to call its navigator's
	 * openReceiptInfo.
	 */
	public interface AddReceiptListener
	{
		void onAddReceiptClick();
	}
}
