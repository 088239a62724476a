/*
 * Holds one measured double value with an optional offset and a finished flag, and adds other
 * instances into itself through merge. Instances come from a shared ObjectPool through create,
 * which hands its arguments to fill, and clean resets every field so the object can be reused.
 * After setBuckets supplies the measure's bounds, it also counts how many values fall into each
 * half-open range, and getBuckets reports those counts. It can be written to and read from an
 * Android Parcel.
 */
package com.alibaba.mtl.appmonitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.appmonitor.pool.ObjectPool;
import com.alibaba.appmonitor.pool.Poolable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasureValue implements Parcelable, Poolable, IMerge<MeasureValue> {
	
	/**
	 * 指标的位移值，可以为空
	 */
	private Double offset;
	/**
	 * 指标的值，精度为double
	 */
	private double value;
	/**
	 * MeasureValue是否完整，通过finish来标识
	 */
	private boolean finish;
	
	/**
	 * 按measure的边界划分的桶
	 */
	private List<Bucket> buckets;
	
	@Deprecated
	public MeasureValue(){
		
	}
	
	/**
	 * 构造函数，带位移的指标
	 * @param value 指标的值
	 * @param offset 指标的位移
	 */
	@Deprecated
	public MeasureValue(double value,double offset){
		this.offset = offset;
		this.value = value;
		this.finish = false;
	}
	
	@Deprecated
	public MeasureValue(double v){
		value = v;
	}
	
	public static MeasureValue create(){
		return ObjectPool.getInstance().obtain(MeasureValue.class);
	}
	
	public static MeasureValue create(double v){
		return ObjectPool.getInstance().obtain(MeasureValue.class,v);
	}
	
	public static MeasureValue create(double v,double off){
		return ObjectPool.getInstance().obtain(MeasureValue.class,v,off);
	}

	public Double getOffset() {
		return offset;
	}

	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public void setOffset(double off) {
		this.offset = off;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public synchronized void merge(MeasureValue v) {
		try{
			if(v != null){
				this.value += v.getValue();
				if(v.getOffset() != null){
					// An incoming offset first turns a null offset into 0, so the offset stays
					// null only while no merged value carries one.
					if(offset == null){
						offset = 0d;
					}
					offset += v.getOffset();
				}
				
				// Each merge counts only the incoming value, in the bucket it falls into; with no
				// buckets set, nothing is counted.
				Bucket bucket = getBucket(v.getValue());
				if(bucket != null){
					bucket.increase();
				}
			}
			
		}catch(Throwable t){
			
		}
	}

	@Override
	public synchronized void clean() {
		this.value = 0d;
		this.offset = null;
		this.finish = false;
		this.buckets = null;
	}

	@Override
	public synchronized void fill(Object... values) {
		if(values != null){
			if(values.length > 0){
				// The casts need boxed Doubles, which create(double) supplies through autoboxing;
				// with a single argument the offset is left as it was.
				this.value = (Double)values[0];
			}
			
			if(values.length > 1){
				this.offset = (Double)values[1];
				this.finish = false;
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		try {
			out.writeInt(this.finish ? 1 : 0);
			// A null offset is written as 0, so readFromParcel returns 0 rather than null; the
			// reads must follow this write order.
			out.writeDouble(this.offset == null ? 0d :this.offset);
			out.writeDouble(this.value);
		} catch (Throwable e) {
		}
	}
	
	static MeasureValue readFromParcel(Parcel in){
		MeasureValue value = null;
		try {
			boolean finish = in.readInt() != 0;
			Double offset = in.readDouble();
			double v = in.readDouble();

			// The result comes from the pool and its fields are then overwritten; if anything
			// fails, null is returned.
			value = create();
			value.finish = finish;
			value.offset = offset;
			value.value = v;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public static final Creator<MeasureValue> CREATOR = new Creator<MeasureValue>() {
		@Override
		public MeasureValue createFromParcel(Parcel source) {
			return MeasureValue.readFromParcel(source);
		}
		
		@Override
		public MeasureValue[] newArray(int size) {
			return new MeasureValue[size];
		}
	};
	
	
	public synchronized Map<String,Double> getBuckets(){
		Map<String,Double> ret = null;
		if(buckets != null){
			ret = new HashMap<String,Double>();
			for(Bucket bucket : buckets){
				if(bucket.count > 0){
					// Empty buckets are skipped, and the result is null when no buckets are set;
					// bounds 0 and 10 give the key "0.0,10.0".
					ret.put((bucket.min == null ? "-∞" : bucket.min)+","+(bucket.max == null ? "∞" : bucket.max), (double)bucket.count);
				}
			}
		}
		
		return ret;
	}
	
	protected synchronized void setBuckets(Measure measure){
		List<Double> boundaries = measure.getBounds();
		// Runs only while buckets is unset, so later calls keep the first bounds until clean;
		// bounds [0, 10, 20] give [0,10) and [10,20).
		if(boundaries != null && boundaries.size() >= 2 && this.buckets == null){
			this.buckets = new ArrayList<Bucket>();
			for(int i = 0;i+1 < boundaries.size();i++){
				this.buckets.add(new Bucket(boundaries.get(i),boundaries.get(i+1)));
			}
			
			Bucket bucket = getBucket(this.value);
			if(bucket != null){
				bucket.increase();
			}
		}
	}
	
	
	
	/**
	 * Returns the first matching bucket or null; with [0,10) and [10,20), v = 10 goes to the
	 * second.
	 */
	private Bucket getBucket(double v){
		if(buckets != null){
			for(int i = 0;i < buckets.size();i++){
				if(buckets.get(i).in(v)){
					return buckets.get(i);
				}
			}
		}
		
		return null;
	}
	
	private class Bucket{
		private Double min;
		private Double max;
		private long count;
		
		public Bucket(Double min,Double max){
			count = 0;
			this.min = min;
			this.max = max;
		}
		
		public boolean in(Double v){
			if(v != null){
				Double lower = this.min;
				Double upper = this.max;
				if(lower == null){
					lower = Double.NEGATIVE_INFINITY;
				}
				
				if(upper == null){
					upper = Double.MAX_VALUE;
				}
				
				// The lower bound is inclusive and the upper exclusive, so no value is in two
				// adjacent buckets.
				if(v >= lower && v < upper){
					return true;
				}
			}
			
			return false;
		}
		
		public void increase(){
			count++;
		}
	}
}
