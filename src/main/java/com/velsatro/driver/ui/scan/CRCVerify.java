/*
 * Builds and parses framed Bluetooth packets. Each frame starts with 0x55 and ends with 0xAA, with
 * a length at byte 1 and a command code at byte 2. The byte before the tail is a checksum: the low
 * 8 bits of the sum of every byte between the head and the checksum. The two ReqToBytes overloads
 * encode outgoing commands from hex strings. bytesToMap validates an incoming frame and returns
 * its fields as strings, or null when any check fails.
 */
package com.velsatro.driver.ui.scan;

import java.util.HashMap;

/**
 * 蓝牙帮助类（用于将要发送的数据进行CRC校验并包装的）
 *
 */
public class CRCVerify {
      /**
       * For "0E" the payload is datas' raw bytes in the platform default charset, and length is
       * payload size plus 3. For example, "AB" gives 55 05 0E 41 42 96 AA, where 0x0E+5+0x41+0x42
       * = 0x96. Any other command reads datas as one hex number and sends a fixed 6-byte frame.
       */
      public static byte[] ReqToBytes(String com_num,String datas){
            //0.com_num:命令号转16进制数据;datas:数据转16进制数据
            if(com_num.equals("0E")){
                  int tmp_int = Integer.parseInt(com_num, 16);
                  String tmp_hex = Integer.toHexString(datas.getBytes().length + 3);
                  if(tmp_hex.length()==1){
                        tmp_hex = "0"+tmp_hex;
                  }

                  int length = Integer.parseInt(tmp_hex, 16);
                  int sum = tmp_int+length;
                  byte[] tmp_bytes = datas.getBytes();
                  if(datas==null || datas.equals("") || tmp_bytes.length==0){
                  }else{
                        for(int i=0;i<tmp_bytes.length;i++){
                              // Bytes are signed, so bytes of 0x80 and up subtract 256, but the
                              // low 8 bits kept by (byte)sum are unchanged.
                              sum = sum+tmp_bytes[i];
                        }
                  }

                  byte head0 = (byte)Integer.parseInt("55", 16);
                  byte head1 = (byte)length;
                  byte head2 =(byte)tmp_int;
                  byte end = (byte)sum;
                  byte tail0 = (byte) Integer.parseInt("AA", 16);

                  byte bt[] = new byte[5+tmp_bytes.length];
                  bt[0] = head0;
                  bt[1] = head1;
                  bt[2] = head2;
                  for(int i=0;i<tmp_bytes.length;i++){
                        bt[3+i] = tmp_bytes[i];
                  }
                  bt[bt.length-2] = end;
                  bt[bt.length-1] = tail0;
                  return bt;
            }else{

                  // datas.length()/2 counts hex digit pairs, so "0A" gives length 4; an odd digit
                  // count rounds down.
                  int length = Integer.parseInt(Integer.toHexString(datas.length()/2 + 3), 16);
                  int sum = Integer.parseInt(com_num, 16) + length;
                  int datas_int = 0;
                  if(datas==null || datas.equals("")){
                        //do nothing
                  }else{
                        // The whole string is parsed as one int, so more than eight digits or a
                        // value above 7FFFFFFF throws NumberFormatException. Only the low byte
                        // goes into head3, but adding the full value alters only the bits above
                        // the 8 kept in end.
                        datas_int = Integer.parseInt(datas, 16);
                        sum = sum + datas_int;
                  }

                  byte head0 = (byte)Integer.parseInt("55", 16);
                  byte head1 = (byte)length;
                  byte head2 =(byte)Integer.parseInt(com_num, 16);
                  byte head3 = (byte)(datas_int);
                  byte end = (byte)sum;
                  byte tail0 = (byte) Integer.parseInt("AA", 16);

                  // Always six bytes with one data byte, which is 0 when datas is empty.
                  byte bt[] = new byte[6];
                  bt[0] = head0;
                  bt[1] = head1;
                  bt[2] = head2;
                  bt[3] = head3;
                  bt[4] = end;
                  bt[5] = tail0;

                  return bt;
            }

      }

      /**
       * Like the other overload, plus a parameter byte after the command: 55, length, command,
       * byte3, one data byte, checksum, AA. Length is datas.length()/2 + 4. For example, command
       * "01", byte3 "02" and datas "03" give length 5 and checksum 1+5+2+3 = 0x0B.
       */
      public static byte[] ReqToBytes(String com_num,String byte3,String datas){
            String tmp_hex = Integer.toHexString(datas.length()/2+4);
            if(tmp_hex.length() == 1){
                  tmp_hex = "0"+tmp_hex;
            }
            int length = Integer.parseInt(tmp_hex, 16);
            int sum = Integer.parseInt(com_num, 16) + length + Integer.parseInt(byte3, 16);
            int datas_int = 0;
            if(datas==null || datas.equals("")){
            }else{
                  datas_int = Integer.parseInt(datas, 16);
                  sum = sum + datas_int;
            }

            byte head0 = (byte)Integer.parseInt("55", 16);
            byte head1 = (byte)length;
            byte head2 =(byte)Integer.parseInt(com_num, 16);
            byte head3 = (byte)Integer.parseInt(byte3, 16);
            byte head4 = (byte)datas_int;
            byte end = (byte)sum;
            byte tail0 = (byte) Integer.parseInt("AA", 16);

            byte bt[] = new byte[7];
            bt[0] = head0;
            bt[1] = head1;
            bt[2] = head2;
            bt[3] = head3;
            bt[4] = head4;
            bt[bt.length-2] = end;
            bt[bt.length-1] = tail0;

            return bt;
      }

      /**
       * 从蓝牙中传回来的byte[]数据转换成Map返回
       */
      public static HashMap<String,Object> bytesToMap(byte[] bs){
            // Header and trailer positions are read directly, so an array shorter than 3 bytes
            // throws before any check.
            byte index_0 = bs[0];
            byte index_1 = bs[1];
            byte index_2 = bs[2];

            byte index_9 = bs[bs.length-2];
            byte index_10 = bs[bs.length-1];

            // 按字节累加，溢出后与校验字节比较
            byte sum = 0;
            // Summing into a byte wraps modulo 256 like the sender's cast. For example, 05 0E 41
            // 42 sums to 150, stored as 0x96.
            for(int i=1;i<bs.length-2;i++){
                  sum += bs[i];
            }

            if(sum!=bs[bs.length-2]){
                  return null;// 求和不相等，返回失败；返回为NULL则代表失败
            }
            // Byte 1 must equal the total length minus 2, e.g. a 7-byte frame needs 5. index_1 is
            // signed, so frames longer than 129 bytes always fail here.
            if(index_1!=bs.length-2){
                  return null;// 流水账(byte[1])与返回字节长度不符，返回为NULL则代表失败
            }
            // OR with 0x100 forces three hex digits, so the last two give a zero-padded, sign-free
            // tail such as "AA".
            String index_10_hex = Integer.toHexString((index_10 & 0xFF) | 0x100);
            index_10_hex = index_10_hex.substring(index_10_hex.length()-2, index_10_hex.length()).toUpperCase().trim();
            // toHexString(index_0) is "55" only for a head of 0x55; a negative byte yields eight
            // digits and fails.
            if(!Integer.toHexString(index_0).equals("55")||!index_10_hex.equals("AA")){
                  return null; //头约束或尾约束不符合，返回为NULL则代表失败
            }

            // The command byte selects the layout. 2 carries text from index 3. 1 has a result
            // byte at index 3, then text from index 4. 5 has a result byte and one data byte at
            // index 4. Any other command returns null.
            if(index_2==2){
                  //返回的数据
                  byte[] datas_byte = new byte[bs.length-5];
                  for(int i=3;i<bs.length-2;i++){
                        datas_byte[i-3] = bs[i];
                  }
                  // Decodes with the platform default charset.
                  String datas = new String(datas_byte);

                  String str_index_0_hex = Integer.toHexString(index_0);
                  String str_index_1_hex = Integer.toHexString(index_1);
                  if(str_index_1_hex.length()==1){
                        str_index_1_hex = "0"+str_index_1_hex;
                  }
                  String str_index_2_hex = Integer.toHexString(index_2);
                  if(str_index_2_hex.length()==1){
                        str_index_2_hex = "0"+str_index_2_hex;
                  }
                  //校验
                  String str_index_9_hex = Integer.toHexString(index_9);
                  if(str_index_9_hex.length()==1){
                        str_index_9_hex = "0"+str_index_9_hex;
                  }
                  // A negative checksum byte gives eight digits, so "ffffff96" is cut to its last
                  // two and uppercased to "96".
                  str_index_9_hex = str_index_9_hex.substring(str_index_9_hex.length()-2, str_index_9_hex.length()).toUpperCase().trim();
                  if(str_index_9_hex.length()==1){
                        str_index_9_hex = "0"+str_index_9_hex;
                  }
                  HashMap<String, Object> hmap = new HashMap<String, Object>();
                  hmap.put("length", str_index_1_hex);//长度
                  hmap.put("order", str_index_2_hex);
                  hmap.put("datas", datas);//验证是否得到返回信息
                  hmap.put("verify", str_index_9_hex);//校验验证数
                  return hmap;
            }else if(index_2==1){
                  byte index_3 = bs[3];
                  //返回的数据
                  byte[] datas_byte = new byte[bs.length-6];
                  for(int i=4;i<bs.length-2;i++){
                        datas_byte[i-4] = bs[i];
                  }

                  String datas = new String(datas_byte);

                  String str_index_0_hex = Integer.toHexString(index_0);
                  String str_index_1_hex = Integer.toHexString(index_1);
                  if(str_index_1_hex.length()==1){
                        str_index_1_hex = "0"+str_index_1_hex;
                  }
                  String str_index_2_hex = Integer.toHexString(index_2);
                  if(str_index_2_hex.length()==1){
                        str_index_2_hex = "0"+str_index_2_hex;
                  }
                  // Not zero-padded, so result 5 is stored as "5", not "05".
                  String str_index_3_hex = Integer.toHexString(index_3);
                  //校验
                  String str_index_9_hex = Integer.toHexString(index_9);
                  if(str_index_9_hex.length()==1){
                        str_index_9_hex = "0"+str_index_9_hex;
                  }
                  str_index_9_hex = str_index_9_hex.substring(str_index_9_hex.length()-2, str_index_9_hex.length()).toUpperCase().trim();

                  HashMap<String, Object> hmap = new HashMap<String, Object>();
                  hmap.put("length", str_index_1_hex);//长度
                  hmap.put("order", str_index_2_hex);
                  hmap.put("result", str_index_3_hex);//结果1指令执行失败，5成功.
                  hmap.put("datas", datas);//验证是否得到返回信息
                  hmap.put("verify", str_index_9_hex);//校验验证数
                  return hmap;
            }else if(index_2==5){
                  byte index_3 = bs[3];
                  byte index_4 = bs[4];

                  // Here datas is the hex form of the single byte at index 4. For example, 0x0A
                  // becomes "0A", and a negative byte such as 0xC8 is cut from "FFFFFFC8" to "C8".
                  String datas = Integer.toHexString(index_4).toUpperCase();
                  if(datas.length()==1){
                        datas = "0"+datas;
                  }
                  datas = datas.substring(datas.length()-2, datas.length()).toUpperCase().trim();

                  String str_index_0_hex = Integer.toHexString(index_0);
                  String str_index_1_hex = Integer.toHexString(index_1);
                  if(str_index_1_hex.length()==1){
                        str_index_1_hex = "0"+str_index_1_hex;
                  }
                  String str_index_2_hex = Integer.toHexString(index_2);
                  if(str_index_2_hex.length()==1){
                        str_index_2_hex = "0"+str_index_2_hex;
                  }
                  String str_index_3_hex = Integer.toHexString(index_3);

                  String str_index_9_hex = Integer.toHexString(index_9);
                  if(str_index_9_hex.length()==1){
                        str_index_9_hex = "0"+str_index_9_hex;
                  }
                  str_index_9_hex = str_index_9_hex.substring(str_index_9_hex.length()-2, str_index_9_hex.length()).toUpperCase().trim();

                  HashMap<String, Object> hmap = new HashMap<String, Object>();
                  hmap.put("length", str_index_1_hex);//长度
                  hmap.put("order", str_index_2_hex);
                  hmap.put("result", str_index_3_hex);//结果位
                  hmap.put("datas", datas);//验证是否得到返回信息
                  hmap.put("verify", str_index_9_hex);//校验验证数
                  return hmap;
            }
            return null;
      }
}
